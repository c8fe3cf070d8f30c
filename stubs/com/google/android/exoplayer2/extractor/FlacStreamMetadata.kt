// Stands for ExoPlayer's FlacStreamMetadata: getSampleNumber(timeUs) is timeUs * sampleRate / 1000000.
package com.google.android.exoplayer2.extractor

class FlacStreamMetadata(private val sampleRate: Int) {
    fun getSampleNumber(timeUs: Long): Long = timeUs * sampleRate / 1000000
}
