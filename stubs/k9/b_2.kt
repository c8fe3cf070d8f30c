// Stands for the shrunk class k9.b_2; h(target, value) records the value.
package k9

open class b_2 {
    @JvmField val values = mutableListOf<d_2>()

    companion object {
        @JvmStatic
        fun h(target: b_2, value: d_2) {
            target.values.add(value)
        }
    }
}
