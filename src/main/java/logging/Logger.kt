/*
 * Debug-logs messages built with String.format under the xbrowsers tag.
 */
package logging

import android.util.Log

object Logger {

    private const val TAG = "xbrowsers"

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }
}
