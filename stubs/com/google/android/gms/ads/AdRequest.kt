// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
