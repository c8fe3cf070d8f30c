// Stands for ExoPlayer's Ac3Extractor; a() is its factory.
package com.google.android.exoplayer2.extractor.ts

import com.google.android.exoplayer2.extractor.Extractor

class Ac3Extractor : Extractor {
    companion object {
        @JvmStatic
        fun a(): Array<Extractor> = arrayOf(Ac3Extractor())
    }
}
