// Stands for AppLovin's bundled ExoPlayer class o_2, restored from a bundle by b.
package com.applovin.exoplayer2

import android.os.Bundle

class o_2(val bundle: Bundle?) : g_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle?): o_2 = o_2(bundle)
    }
}
