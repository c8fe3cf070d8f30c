// Stands for AppLovin's bundled ExoPlayer SimpleSubtitleDecoder; n(decoder, buffer) releases the buffer back to it.
package com.applovin.exoplayer2.i

open class d_2 {
    @JvmField val released = mutableListOf<k_2>()

    companion object {
        @JvmStatic
        fun n(decoder: d_2, buffer: k_2) {
            decoder.released.add(buffer)
        }
    }
}
