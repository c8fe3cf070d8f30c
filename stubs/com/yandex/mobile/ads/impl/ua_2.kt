// Stands for Yandex Mobile Ads' bundled player analytics listener ua_2 (it keeps the events it gets), with its event time (a_2).
package com.yandex.mobile.ads.impl

open class ua_2 {
    @JvmField val events = mutableListOf<List<Any?>>()

    open class a_2
}
