// Stands for the shrunk IO helper pa.q_2: a(closeable) closes it quietly (null allowed, IOException dropped).
package pa

import java.io.Closeable
import java.io.IOException

object q_2 {
    @JvmStatic
    fun a(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
