// Stands for ExoPlayer's Extractor.
package com.google.android.exoplayer2.extractor

interface Extractor
