// Stands for AppLovin's bundled ExoPlayer SubtitleOutputBuffer.
package com.applovin.exoplayer2.i

open class k_2 : com.applovin.exoplayer2.c.i_2()
