// Stands for AppLovin's bundled ExoPlayer AnalyticsListener, with its EventTime (a_2); it keeps the events it gets.
package com.applovin.exoplayer2.a

open class b_2 {
    @JvmField val events = mutableListOf<List<Any?>>()

    open class a_2
}
