// Stands for the shrunk class l9.c_2; W(target, first, second) records the two strings.
package l9

open class c_2 {
    @JvmField val pairs = mutableListOf<Pair<String, String>>()

    companion object {
        @JvmStatic
        fun W(target: c_2, first: String, second: String) {
            target.pairs.add(Pair(first, second))
        }
    }
}
