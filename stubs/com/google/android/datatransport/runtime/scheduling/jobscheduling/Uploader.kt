// Stands for datatransport's Uploader and the shrunk statics its critical sections call (a, c, e); each records its call.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext

open class Uploader {
    @JvmField val calls = mutableListOf<List<Any?>>()

    companion object {
        @JvmStatic
        fun a(uploader: Uploader, context: TransportContext): Any? = uploader.calls.add(listOf("a", context))

        @JvmStatic
        fun c(uploader: Uploader): Any? = uploader.calls.add(listOf("c"))

        @JvmStatic
        fun e(uploader: Uploader, events: Iterable<*>): Any? = uploader.calls.add(listOf("e", events))
    }
}
