// Stands for ExoPlayer's Id3Decoder, with its FramePredicate.
package com.google.android.exoplayer2.metadata.id3

class Id3Decoder {
    fun interface FramePredicate {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
