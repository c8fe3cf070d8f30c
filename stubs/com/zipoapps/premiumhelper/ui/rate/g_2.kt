// Stand-in for the premium helper's rate dialog and its button handler, outside code not served.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class g_2 : DialogFragment() {

    /** Counts button clicks handled by c(). */
    var clicks = 0
        private set

    companion object {
        @JvmStatic
        fun c(dialog: g_2) {
            dialog.clicks++
        }
    }
}
