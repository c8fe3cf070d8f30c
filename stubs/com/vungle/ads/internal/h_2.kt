// Stands for Vungle's impression tracker h_2, with its listener (b_2).
package com.vungle.ads.internal

import android.view.View

class h_2 {
    interface b_2 {
        fun onImpression(adView: View?)
    }
}
