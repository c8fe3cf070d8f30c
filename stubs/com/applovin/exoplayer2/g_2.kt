// Stands for AppLovin's bundled ExoPlayer Bundleable, with its Creator (a_2).
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    interface a_2<T : g_2> {
        fun fromBundle(bundle: Bundle?): T
    }
}
