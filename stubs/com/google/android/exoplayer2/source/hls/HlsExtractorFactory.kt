// Stands for ExoPlayer's HlsExtractorFactory.
package com.google.android.exoplayer2.source.hls

import android.net.Uri

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.TimestampAdjuster

/**
 * Lacks ExoPlayer's DEFAULT factory constant.
 */
interface HlsExtractorFactory {
    fun createExtractor(
        playlistUrl: Uri?,
        format: Format?,
        muxedCaptionFormats: MutableList<Format>?,
        timestampAdjuster: TimestampAdjuster?,
        responseHeaders: MutableMap<String, MutableList<String>>?,
        sniffingExtractorInput: ExtractorInput?
    ): HlsMediaChunkExtractor
}
