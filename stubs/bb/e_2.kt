// Stands for the shrunk callback bb.e_2 that gets a bb.c_2.
package bb

interface e_2 {
    fun a(output: c_2?)
}
