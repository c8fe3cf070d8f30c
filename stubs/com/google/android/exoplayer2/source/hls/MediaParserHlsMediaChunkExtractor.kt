// Stands for ExoPlayer's MediaParserHlsMediaChunkExtractor; a(...) is its factory and keeps the url and format.
package com.google.android.exoplayer2.source.hls

import android.net.Uri

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.TimestampAdjuster

class MediaParserHlsMediaChunkExtractor(val playlistUrl: Uri?, val format: Format?) : HlsMediaChunkExtractor {
    companion object {
        /**
         * Uses only the url and format, while ExoPlayer's factory also uses the caption formats,
         * adjuster and input for its MediaParser.
         */
        @JvmStatic
        fun a(
            playlistUrl: Uri?,
            format: Format?,
            muxedCaptionFormats: MutableList<Format>?,
            timestampAdjuster: TimestampAdjuster?,
            responseHeaders: MutableMap<String, MutableList<String>>?,
            sniffingExtractorInput: ExtractorInput?
        ): HlsMediaChunkExtractor = MediaParserHlsMediaChunkExtractor(playlistUrl, format)
    }
}
