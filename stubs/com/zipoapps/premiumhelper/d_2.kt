// Stand-in for the premium helper's static utilities (outside code, not served): premium state, interstitials, share.
package com.zipoapps.premiumhelper

import android.app.Activity

object d_2 {

    /** Not premium unless a test sets it. */
    @JvmStatic
    var premium = false

    @JvmStatic
    fun b(): Boolean = premium

    /** Interstitial ads. */
    object a_2 {
        var interstitialRequests = 0
        var nextActivityInterstitialRequests = 0

        @JvmStatic
        fun a(activity: Activity, callback: Any?) {
            interstitialRequests++
        }

        @JvmStatic
        fun b(activity: Activity) {
            nextActivityInterstitialRequests++
        }
    }

    /** Sharing the app. */
    object b_2 {
        var shares = 0

        @JvmStatic
        fun b(activity: Activity) {
            shares++
        }
    }
}
