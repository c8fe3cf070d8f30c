// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads, not served): a load answers on the main looper.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** The activity show() was called with; null until shown. */
    var shownOn: Activity? = null
        private set

    fun show(activity: Activity) {
        shownOn = activity
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        /** When set, loads fail with this error; a test may set it. */
        @JvmField
        var loadError: LoadAdError? = null

        /** Number of loads started. */
        @JvmField
        var loads = 0

        /** The last ad handed to a load callback. */
        @JvmField
        var lastLoaded: AppOpenAd? = null

        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            orientation: Int,
            callback: AppOpenAdLoadCallback,
        ) {
            loads++
            Handler(Looper.getMainLooper()).post {
                val error = loadError
                if (error != null) {
                    callback.onAdFailedToLoad(error)
                } else {
                    val ad = AppOpenAd()
                    lastLoaded = ad
                    callback.onAdLoaded(ad)
                }
            }
        }
    }
}
