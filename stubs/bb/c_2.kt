// Stands for the shrunk result class bb.c_2 handed to a bb.e_2.
package bb

open class c_2
