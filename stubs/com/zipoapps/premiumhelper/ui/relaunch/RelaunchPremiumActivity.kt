// Stand-in for the premium helper's relaunch premium screen and its close-button handler, outside code not served.
package com.zipoapps.premiumhelper.ui.relaunch

import androidx.appcompat.app.AppCompatActivity

class RelaunchPremiumActivity : AppCompatActivity() {

    /** Counts clicks handled by r0(). */
    var clicks = 0
        private set

    companion object {
        @JvmStatic
        fun r0(activity: RelaunchPremiumActivity) {
            activity.clicks++
        }
    }
}
