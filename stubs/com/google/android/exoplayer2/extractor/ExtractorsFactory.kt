// Stands for ExoPlayer's ExtractorsFactory.
package com.google.android.exoplayer2.extractor

import android.net.Uri

interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>

    /**
     * Abstract here, unlike ExoPlayer, whose default returns createExtractors().
     */
    fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor>
}
