// Stands for the ads SDK's bundled download helper e_2; a(helper, ...) records the progress it is given.
package com.monetization.ads.exo.offline

open class e_2 {
    @JvmField val progress = mutableListOf<List<Long>>()

    companion object {
        @JvmStatic
        fun a(helper: e_2, requestLength: Long, bytesDownloaded: Long, bytesCached: Long) {
            helper.progress.add(listOf(requestLength, bytesDownloaded, bytesCached))
        }
    }
}
