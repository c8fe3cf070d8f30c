// Stands for DivKit's template container, passed to ViewUtils' second constructor and discarded.
package w6

interface d_2
