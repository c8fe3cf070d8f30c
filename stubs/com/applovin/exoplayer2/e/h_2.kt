// Stands for AppLovin's bundled ExoPlayer Extractor.
package com.applovin.exoplayer2.e

interface h_2
