/*
 * Walks AdxAppOpenAdManager through load, show, dismissal and failure, reading counters and hooks
 * on AppOpenAd that setUp resets before each test. The manager is built on the application and
 * tracks a started activity as curActivity. showAdIfAvailable starts a load when no ad is ready,
 * and shows a loaded ad on curActivity. Load results arrive only after the main looper idles, so
 * the tests idle between asking and showing. A dismissal or a failed show is expected to start the
 * next load.
 */
package me.ads.akads.adx

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AdxAppOpenAdManagerTest {

    private lateinit var manager: AdxAppOpenAdManager

    @Before
    fun setUp() {
        // These fields are reached through the class and keep their values between tests, so they
        // are cleared first.
        AppOpenAd.loads = 0
        AppOpenAd.loadError = null
        AppOpenAd.lastLoaded = null
        manager = AdxAppOpenAdManager(RuntimeEnvironment.getApplication(), "app-open")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsOnceThenShowsOnStartedActivityAndReloadsAfterDismissal() {
        // An activity started after the manager exists becomes curActivity.
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(first, manager.curActivity)

        // Two calls before the load result arrives must start only one load.
        manager.showAdIfAvailable()
        manager.showAdIfAvailable()
        assertEquals(1, AppOpenAd.loads)
        idle()
        val ad = AppOpenAd.lastLoaded!!

        manager.showAdIfAvailable()
        assertSame(first, ad.shownOn)
        assertTrue(manager.isShowingAd)
        // The ad's own activity starting does not replace the tracked one.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first, manager.curActivity)

        // Dismissal clears isShowingAd and starts a new load at once, so the count is 2 even
        // before idling.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertFalse(manager.isShowingAd)
        assertEquals(2, AppOpenAd.loads)
        idle()
        val next = AppOpenAd.lastLoaded!!

        manager.showAdIfAvailable()
        // A failed show also clears isShowingAd and loads again, the third load.
        next.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "show", "test"))
        assertFalse(manager.isShowingAd)
        assertEquals(3, AppOpenAd.loads)
    }

    @Test
    fun failedLoadShowsNothingAndNextCallLoadsAgain() {
        Robolectric.buildActivity(Activity::class.java).setup()
        // A failed load leaves no ad; the next call must start a fresh load, making two, and the
        // ad it brings is shown on curActivity.
        AppOpenAd.loadError = LoadAdError(3, "no fill", "test")
        manager.showAdIfAvailable()
        idle()
        assertNull(AppOpenAd.lastLoaded)
        assertFalse(manager.isShowingAd)

        AppOpenAd.loadError = null
        manager.showAdIfAvailable()
        assertEquals(2, AppOpenAd.loads)
        idle()
        manager.showAdIfAvailable()
        assertSame(manager.curActivity, AppOpenAd.lastLoaded!!.shownOn)
    }
}
