// Stand-in for the premium helper's rate helper (rate dialog / in-app review), outside code not served.
package com.zipoapps.premiumhelper.ui.rate

import androidx.appcompat.app.AppCompatActivity

class i_2 {

    /** Which rate UI the user went through. */
    enum class c_2 { NONE, DIALOG, IN_APP_REVIEW }

    /** Told the result of a rate flow. */
    fun interface a_2 {
        fun a(result: c_2)
    }

    /** The result the next rate UI answers with; a test may set it. */
    var nextResult = c_2.NONE

    /** The activities the rate UI was shown on. */
    val shownOn = mutableListOf<AppCompatActivity>()

    /** Shows the rate UI on [activity] and answers [onComplete] with [nextResult]. */
    fun i(activity: AppCompatActivity, theme: Int, onComplete: ((c_2) -> Any?)?) {
        shownOn.add(activity)
        onComplete?.invoke(nextResult)
    }
}
