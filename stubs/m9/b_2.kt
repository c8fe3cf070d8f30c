// Stands for the shrunk class m9.b_2; f(target) is the static that n_2 kind 8 runs and counts its runs.
package m9

open class b_2 {
    @JvmField var runs = 0

    companion object {
        @JvmStatic
        fun f(target: b_2) {
            target.runs++
        }
    }
}
