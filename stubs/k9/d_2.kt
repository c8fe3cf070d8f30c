// Stands for the shrunk value class k9.d_2.
package k9

open class d_2
