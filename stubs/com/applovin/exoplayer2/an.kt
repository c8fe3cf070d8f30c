// Stands for AppLovin's bundled ExoPlayer class an (the player, passed to analytics events).
package com.applovin.exoplayer2

open class an
