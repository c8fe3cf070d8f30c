// Stands for Vungle's ad view i1_2; a(view, adView) records an impression.
package com.vungle.ads

import android.view.View

open class i1_2 {
    @JvmField val impressions = mutableListOf<View?>()

    companion object {
        @JvmStatic
        fun a(ad: i1_2, adView: View?) {
            ad.impressions.add(adView)
        }
    }
}
