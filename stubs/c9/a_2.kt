// Stands for the shrunk class c9.a_2 that gets an i9.a_2.b_2 through k; it records it.
package c9

open class a_2 {
    @JvmField val received = mutableListOf<i9.a_2.b_2>()

    open fun k(event: i9.a_2.b_2) {
        received.add(event)
    }
}
