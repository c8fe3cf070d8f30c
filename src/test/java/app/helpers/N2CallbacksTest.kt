/*
 * Tests n_2, whose constructor takes one object and a kind number. Each case calls one callback
 * method and checks what the wrapped object recorded or returned. Most cases use kind 0 and differ
 * in the wrapped object and the method called; kinds 7 and 8 go through run.
 */
package app.helpers

import android.view.View
import com.applovin.exoplayer2.i.n_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class N2CallbacksTest {

    @Test
    fun n2RoutesItsCallbacks() {
        val decoder = com.applovin.exoplayer2.i.d_2()
        val buffer = com.applovin.exoplayer2.i.k_2()
        n_2(decoder, 0).releaseOutputBuffer(buffer)
        assertEquals(listOf(buffer), decoder.released)

        val uploader = Uploader()
        n_2(uploader, 0).execute()
        assertEquals(listOf(listOf("c")), uploader.calls)

        // The function given at construction is applied to both arguments, and a null result
        // throws NullPointerException.
        val zip = { a: Any, b: Any -> Triple(a, b, "z") }
        assertEquals(Triple(1, 2, "z"), n_2(zip, 0).apply(1, 2))
        assertThrows(NullPointerException::class.java) { n_2({ _: Any, _: Any -> null }, 0).apply(1, 2) }

        val helper = com.monetization.ads.exo.offline.e_2()
        n_2(helper, 0).a(10L, 4L, 2L)
        assertEquals(listOf(listOf(10L, 4L, 2L)), helper.progress)
        val tabs = mutableListOf("a")
        assertSame(tabs, n_2(tabs, 0).a())

        val ad = com.vungle.ads.i1_2()
        val view = View(RuntimeEnvironment.getApplication())
        n_2(ad, 0).onImpression(view)
        assertEquals(listOf(view), ad.impressions)
        // For a 44100 Hz stream, one second given in microseconds maps to 44100.
        assertEquals(44100L, n_2(FlacStreamMetadata(44100), 0).timeUsToTargetTime(1_000_000L))

        var ran = 0
        // Kind 7 calls d on an anonymous subclass and kind 8 runs the counted object, each exactly
        // once.
        n_2(object : bb.b_2() { override fun d() { ran++ } }, 7).run()
        val counted = m9.b_2()
        n_2(counted, 8).run()
        assertEquals(listOf(1, 1), listOf(ran, counted.runs))
    }
}
