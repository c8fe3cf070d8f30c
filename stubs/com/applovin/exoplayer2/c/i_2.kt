// Stands for AppLovin's bundled ExoPlayer DecoderOutputBuffer, with its Owner (a_2).
package com.applovin.exoplayer2.c

open class i_2 {
    interface a_2 {
        fun releaseOutputBuffer(buffer: i_2?)
    }
}
