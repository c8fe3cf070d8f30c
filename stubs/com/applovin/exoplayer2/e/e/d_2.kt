// Stands for an extractor of AppLovin's bundled ExoPlayer; i() is its factory.
package com.applovin.exoplayer2.e.e

import com.applovin.exoplayer2.e.h_2

class d_2 : h_2 {
    companion object {
        @JvmStatic
        fun i(): Array<h_2> = arrayOf(d_2())
    }
}
