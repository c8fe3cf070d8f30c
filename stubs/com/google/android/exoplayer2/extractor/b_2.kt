// Stands for ExoPlayer's ExtractorsFactory default: a(factory, uri, headers) gives factory.createExtractors().
package com.google.android.exoplayer2.extractor

import android.net.Uri

object b_2 {
    @JvmStatic
    fun a(factory: ExtractorsFactory, uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        factory.createExtractors()
}
