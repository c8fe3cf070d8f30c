/*
 * Sends synthetic touch events to a SearchView and checks that a tap is reported only for a down
 * followed directly by an up within the long-press timeout. It also checks that setText strips a
 * URL scheme and leaves other text unchanged.
 */
package io.browser.xbrowsers.browser

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.robolectric.RuntimeEnvironment
import io.browser.xbrowsers.browser.view.SearchView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewTest {
    private val view = SearchView(RuntimeEnvironment.getApplication(), null)
    private var taps = 0

    /**
     * Every event uses down time 0 and point (1, 1); only the action and event time change between
     * calls.
     */
    private fun touch(action: Int) =
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun onlyAShortPressIsATap() {
        view.setTapListener(object : SearchView.OnTapListener {
            override fun onTap() { taps++ }
        })
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, taps)

        // A cancel between down and up stops the later up from counting as a tap.
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_CANCEL)
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, taps)

        touch(MotionEvent.ACTION_DOWN)
        // The sleep is real time because event times come from uptimeMillis. Waiting past the
        // long-press timeout plus 50 ms turns the up into a long press, not a tap.
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 50L)
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, taps)
    }

    @Test
    fun setTextDropsTheSchemeOnly() {
        view.setText("https://example.com/a")
        assertEquals("example.com/a", view.text.toString())
        view.setText("plain text")
        assertEquals("plain text", view.text.toString())
    }
}
