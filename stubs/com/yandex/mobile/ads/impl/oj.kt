// Stands for Yandex Mobile Ads' shrunk cache writer oj, with its progress listener (a_2).
package com.yandex.mobile.ads.impl

class oj {
    interface a_2 {
        fun a(requestLength: Long, bytesDownloaded: Long, bytesCached: Long)
    }
}
