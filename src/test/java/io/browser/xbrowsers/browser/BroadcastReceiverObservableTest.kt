/*
 * Subscribes twice to one BroadcastReceiverObservable and sends broadcasts through the Robolectric
 * application. It checks that only connectivity changes reach subscribers, and that disposing one
 * subscriber stops its values while the other keeps receiving. The count of registered receivers
 * shows how many receivers the observable leaves behind.
 */
package io.browser.xbrowsers.browser

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import io.browser.xbrowsers.browser.rx.BroadcastReceiverObservable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BroadcastReceiverObservableTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Delivery is queued on the main looper, so idling it makes the receivers run before any
     * assertion.
     */
    private fun send(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subscribersGetConnectivityChangesUntilDisposed() {
        // Baseline count, so the final check measures only the receivers the observable added.
        val before = shadowOf(app).registeredReceivers.size
        val observable = BroadcastReceiverObservable(app)
        val first = observable.test()
        val second = observable.test()
        send(ConnectivityManager.CONNECTIVITY_ACTION)
        // Screen-on is sent to show that other actions produce no value.
        send(Intent.ACTION_SCREEN_ON)
        first.assertValueCount(1)
        second.assertValueCount(1)
        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, first.values()[0].action)

        first.dispose()
        send(ConnectivityManager.CONNECTIVITY_ACTION)
        first.assertValueCount(1)
        second.assertValueCount(2)
        // With two subscriptions made and one disposed, exactly one receiver remains beyond the
        // baseline.
        assertEquals(before + 1, shadowOf(app).registeredReceivers.size)
    }
}
