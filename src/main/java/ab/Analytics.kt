package ab

import android.util.Log

/** The app's analytics events, written to the log. */
object Analytics {
    @JvmStatic
    fun logEvent(event: String, detail: String?) {
        Log.i("Analytics", if (detail == null) event else "$event: $detail")
    }
}
