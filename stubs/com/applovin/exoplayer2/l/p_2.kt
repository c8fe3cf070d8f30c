// Stands for AppLovin's bundled ExoPlayer ListenerSet, with its Event (a_2) and IterationFinishedEvent (b_2).
package com.applovin.exoplayer2.l

class p_2 {
    interface a_2 {
        fun invoke(p1: Any?)
    }

    interface b_2 {
        fun invoke(p1: Any?, p2: m_2)
    }
}
