// Stands for ExoPlayer's BinarySearchSeeker, with its SeekTimestampConverter.
package com.google.android.exoplayer2.extractor

class BinarySearchSeeker {
    fun interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
