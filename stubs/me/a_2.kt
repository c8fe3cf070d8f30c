// Stand-in for the premium helper's logger (shrunk me.a), outside code not served.
package me

import android.util.Log

object a_2 {
    @JvmStatic
    fun d(message: String) {
        Log.d("PremiumHelper", message)
    }
}
