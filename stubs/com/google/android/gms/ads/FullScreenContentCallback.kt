// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
