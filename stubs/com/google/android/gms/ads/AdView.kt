// Stand-in for Google Mobile Ads' banner AdView (play-services-ads, not served).
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    /** The last loaded ad's response; null until an ad has loaded. */
    var responseInfo: ResponseInfo? = null
}
