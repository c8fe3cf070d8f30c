// Stands for AppLovin's bundled ExoPlayer class am, restored from a bundle by b.
package com.applovin.exoplayer2

import android.os.Bundle

class am(val bundle: Bundle?) : g_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle?): am = am(bundle)
    }
}
