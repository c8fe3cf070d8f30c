// Stands for ExoPlayer's Mp3Extractor; b is its ID3 frame predicate (true for the COMM and MLLT frames it needs).
package com.google.android.exoplayer2.extractor.mp3

object Mp3Extractor {
    @JvmStatic
    fun b(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) ||
            (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
}
