// Stands for AppLovin's bundled ExoPlayer FlagSet (l.m_2).
package com.applovin.exoplayer2.l

open class m_2
