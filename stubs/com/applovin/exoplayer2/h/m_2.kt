// Stands for AppLovin's bundled ExoPlayer MediaLoadData (h.m_2).
package com.applovin.exoplayer2.h

open class m_2
