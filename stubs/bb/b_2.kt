// Stands for the shrunk class bb.b_2 that n_2 kind 7 runs d() on.
package bb

open class b_2 {
    open fun d() {}
}
