// Stand-in for the premium helper's start-like-pro screen and its button handler, outside code not served.
package com.zipoapps.premiumhelper.ui.startlikepro

import androidx.appcompat.app.AppCompatActivity

class StartLikeProActivity : AppCompatActivity() {

    /** Counts clicks handled by r0(). */
    var clicks = 0
        private set

    companion object {
        @JvmStatic
        fun r0(activity: StartLikeProActivity) {
            activity.clicks++
        }
    }
}
