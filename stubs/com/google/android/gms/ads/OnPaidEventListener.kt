// Stand-in for Google Mobile Ads' OnPaidEventListener (play-services-ads, not served).
package com.google.android.gms.ads

interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
