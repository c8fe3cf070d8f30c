// Stands for ExoPlayer's AmrExtractor; a() is its factory.
package com.google.android.exoplayer2.extractor.amr

import com.google.android.exoplayer2.extractor.Extractor

class AmrExtractor : Extractor {
    companion object {
        @JvmStatic
        fun a(): Array<Extractor> = arrayOf(AmrExtractor())
    }
}
