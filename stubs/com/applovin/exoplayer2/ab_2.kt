// Stands for AppLovin's bundled ExoPlayer class ab_2, whose e_2 is restored from a bundle by b.
package com.applovin.exoplayer2

import android.os.Bundle

class ab_2 {
    class e_2(val bundle: Bundle?) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle?): e_2 = e_2(bundle)
        }
    }
}
