// Stands for AppLovin's bundled ExoPlayer helper b0_2: a(factory, uri, headers) gives the factory's extractors.
package com.applovin.exoplayer2.e

import android.net.Uri

object b0_2 {
    @JvmStatic
    fun a(factory: l_2, uri: Uri, map: Map<String, List<String>>): Array<h_2> = factory.createExtractors_2()
}
