// Stands for the shrunk image saver t9.a_2; b(name, saver, bitmap, output) records what it is given.
package t9

import android.graphics.Bitmap

open class a_2 {
    @JvmField val saved = mutableListOf<List<Any?>>()

    companion object {
        @JvmStatic
        fun b(name: String, saver: a_2, bitmap: Bitmap, output: bb.c_2?) {
            saver.saved.add(listOf(name, bitmap, output))
        }
    }
}
