// Stands for Yandex Mobile Ads' bundled analytics collector zu and the shrunk statics that deliver its events to the listener.
package com.yandex.mobile.ads.impl

object zu {
    @JvmStatic
    fun X(eventTime: ua_2.a_2, data: yw, listener: ua_2) { listener.events.add(listOf("X", eventTime, data)) }

    @JvmStatic
    fun g0(eventTime: ua_2.a_2, data: lu, listener: ua_2) { listener.events.add(listOf("g0", eventTime, data)) }

    @JvmStatic
    fun s(eventTime: ua_2.a_2, error: Exception, listener: ua_2) { listener.events.add(listOf("s", eventTime, error)) }

    @JvmStatic
    fun j0(eventTime: ua_2.a_2, cues: List<*>, listener: ua_2) { listener.events.add(listOf("j0", eventTime, cues)) }

    @JvmStatic
    fun c0(eventTime: ua_2.a_2, data: e91, listener: ua_2) { listener.events.add(listOf("c0", eventTime, data)) }

    @JvmStatic
    fun w(eventTime: ua_2.a_2, format: f60, data: pu, listener: ua_2) { listener.events.add(listOf("w", eventTime, format, data)) }
}
