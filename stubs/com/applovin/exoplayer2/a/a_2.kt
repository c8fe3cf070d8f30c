// Stands for AppLovin's bundled ExoPlayer AnalyticsCollector and the shrunk statics that deliver its events (V, q) to the listener.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m_2

open class a_2 {
    companion object {
        @JvmStatic
        fun V(eventTime: b_2.a_2, data: m_2, listener: b_2) {
            listener.events.add(listOf("V", eventTime, data))
        }

        @JvmStatic
        fun q(collector: a_2, player: an, listener: b_2, flags: com.applovin.exoplayer2.l.m_2) {
            listener.events.add(listOf("q", collector, player, flags))
        }
    }
}
