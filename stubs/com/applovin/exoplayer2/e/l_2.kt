// Stands for AppLovin's bundled ExoPlayer ExtractorsFactory: createExtractors_2 and a(uri, headers).
package com.applovin.exoplayer2.e

import android.net.Uri

interface l_2 {
    fun createExtractors_2(): Array<h_2>

    fun a(uri: Uri, map: Map<String, List<String>>): Array<h_2>
}
