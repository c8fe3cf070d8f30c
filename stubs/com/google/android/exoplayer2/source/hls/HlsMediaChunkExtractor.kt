// Stands for ExoPlayer's HlsMediaChunkExtractor.
package com.google.android.exoplayer2.source.hls

interface HlsMediaChunkExtractor
