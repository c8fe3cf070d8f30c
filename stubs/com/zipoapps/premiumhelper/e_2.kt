// Stand-in for the premium helper's main object (outside code, not served); only the members the app calls.
package com.zipoapps.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.ui.rate.i_2

class e_2 {

    /** Whether the consent row may be shown; a test may set it. */
    var consentAvailable = true
    var consentDialogRequests = 0

    /** What Q() answers: debug mode, where a misuse throws; a test may set it. */
    var debugMode = false

    private val analytics = Analytics()
    private val rateHelper = i_2()

    /** Called before the secret settings screen is opened; nothing to do here. */
    fun K() {}

    /** Asks for the consent dialog. */
    fun Y(activity: AppCompatActivity) {
        consentDialogRequests++
    }

    fun P(): Boolean = consentAvailable

    fun Q(): Boolean = debugMode

    /** The analytics that ad events are reported to. */
    fun y(): Analytics = analytics

    /** The rate helper (rate dialog / in-app review). */
    fun H(): i_2 = rateHelper

    companion object a_2 {
        private val instance = e_2()

        @JvmStatic
        fun a(): e_2 = instance
    }
}
