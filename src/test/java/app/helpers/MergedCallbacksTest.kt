/*
 * Tests the callbacks r_2 and k_2. Each case constructs one with a kind number or with the objects
 * it needs, invokes one method and compares what the receiving object recorded with the expected
 * event name and arguments.
 */
package app.helpers

import android.graphics.Bitmap
import com.applovin.exoplayer2.a.r_2
import com.applovin.impl.mediation.debugger.ui.a.k_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.yandex.mobile.ads.impl.ua_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MergedCallbacksTest {

    @Test
    fun r2RoutesEachKindWithItsArguments() {
        val time = ua_2.a_2()
        // mapOf keeps insertion order, so iterating it sends kinds 3, 4, 5, 6 and 9 in the same
        // order that the zip below pairs with X, g0, s, j0 and c0.
        val payloads = mapOf(
            3 to com.yandex.mobile.ads.impl.yw(), 4 to com.yandex.mobile.ads.impl.lu(), 5 to Exception("e"),
            6 to listOf("cue"), 9 to com.yandex.mobile.ads.impl.e91()
        )
        val listener = ua_2()
        payloads.forEach { (kind, payload) -> r_2(kind, time, payload).invoke(listener) }
        assertEquals(
            listOf("X", "g0", "s", "j0", "c0").zip(payloads.values) { name, payload -> listOf(name, time, payload) },
            listener.events
        )
        // Kind 9 casts its payload, so a payload of kind 3's type fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { r_2(9, time, com.yandex.mobile.ads.impl.yw()).invoke(listener) }

        val analytics = com.applovin.exoplayer2.a.b_2()
        val eventTime = com.applovin.exoplayer2.a.b_2.a_2()
        val data = com.applovin.exoplayer2.h.m_2()
        r_2(0, eventTime, data).invoke(analytics)
        val collector = com.applovin.exoplayer2.a.a_2()
        val player = com.applovin.exoplayer2.an()
        val flags = com.applovin.exoplayer2.l.m_2()
        // The collector and player are given at construction and the flags at invoke; all three
        // appear in the recorded event after q.
        r_2(1, collector, player).invoke(analytics, flags)
        assertEquals(listOf(listOf("V", eventTime, data), listOf("q", collector, player, flags)), analytics.events)

        val uploader = Uploader()
        val events = listOf("event")
        // Kind 2 with an uploader records a call named e with the event list.
        r_2(2, uploader, events).execute()
        assertEquals(listOf(listOf("e", events)), uploader.calls)
    }

    @Test
    fun k2ReadsItsFieldsForEachCallback() {
        val saver = t9.a_2()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val output = bb.c_2()
        // The file name and bitmap given at construction reach the saver together with the output
        // passed to a.
        k_2("shot.png", saver, bitmap).a(output)
        assertEquals(listOf(listOf("shot.png", bitmap, output)), saver.saved)

        val screen = com.applovin.impl.mediation.debugger.ui.a.c_2()
        val sdk = com.applovin.impl.sdk.o_2()
        val adUnit = com.applovin.impl.mediation.debugger.b.a.a_2()
        val item = com.applovin.impl.mediation.debugger.ui.d.a_2()
        // The sdk and ad unit held by the callback are recorded before the clicked item and the
        // null second argument.
        k_2(screen, sdk, adUnit).onClick(item, null)
        assertEquals(listOf(listOf(sdk, adUnit, item, null)), screen.clicks)

        val time = ua_2.a_2()
        val format = com.yandex.mobile.ads.impl.f60()
        val data = com.yandex.mobile.ads.impl.pu()
        val listener = ua_2()
        // The event is recorded under w with the time, format and data in construction order.
        k_2(time, format, data).invoke(listener)
        assertEquals(listOf(listOf("w", time, format, data)), listener.events)

        val target = l9.c_2()
        // run stores the key and value on the target as one pair.
        k_2(target, "key", "value").run()
        assertEquals(listOf(Pair("key", "value")), target.pairs)
    }
}
