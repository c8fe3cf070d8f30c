/*
 * Tests callbacks used by the app's premium and ad screens. They cover the paid-event report for
 * an ad view, the window insets handler of the relaunch screen, and the click routers for the rate
 * dialog and the premium activities. Each test builds the real activity or fragment under
 * Robolectric, fires the callback once and checks the recorded events, the changed layout or the
 * fragment state.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.applovin.exoplayer2.a.r_2
import com.applovin.impl.mediation.debugger.ui.a.k_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.rate.g_2
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import io.browser.xbrowsers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumCallbacksTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paidEventReportsAdUnitValueAndAdapterClass() {
        // The paid events list is shared across tests, so it is cleared before anything is
        // recorded.
        val events = e_2.a().y().paidEvents
        events.clear()
        val withResponse = AdView(context).apply { responseInfo = ResponseInfo("com.example.Adapter") }
        val value = AdValue()
        // With response info, the adapter class name is reported; without it, the third value is
        // null.
        r_2(0, "banner-unit", withResponse).onPaidEvent(value)
        r_2(0, "banner-unit", AdView(context)).onPaidEvent(value)
        assertEquals(
            listOf(Triple("banner-unit", value, "com.example.Adapter"), Triple("banner-unit", value, null)),
            events
        )
    }

    @Test
    fun relaunchInsetsAddToCloseButtonMarginAndBottomPaddingAndAreConsumed() {
        val activity = Robolectric.buildActivity(RelaunchPremiumActivity::class.java).get()
        val close = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        val content = View(context).apply { setPadding(1, 2, 3, 4) }
        // System bars take 24 pixels at the top and 10 at the bottom.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 10))
            .build()

        val result = k_2(close, content, activity).onApplyWindowInsets(close, insets)

        val res = activity.resources
        // The top inset of 24 is added to the close button's base margin read from resources.
        assertEquals(
            res.getDimensionPixelSize(R.dimen.ph_premium_close_btn_margin) + 24,
            (close.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        )
        // The bottom inset of 10 is added to the relaunch bottom padding resource, while left, top
        // and right padding stay 1, 2 and 3.
        assertEquals(res.getDimensionPixelSize(R.dimen.ph_relaunch_bottom_padding) + 10, content.paddingBottom)
        assertEquals(listOf(1, 2, 3), listOf(content.paddingLeft, content.paddingTop, content.paddingRight))
        // Returning CONSUMED keeps these insets from being passed on to child views.
        assertSame(WindowInsetsCompat.CONSUMED, result)
    }

    @Test
    fun rateBarDialogDismissesAfterStateIsSaved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val manager = controller.get().supportFragmentManager
        RateBarDialog().show(manager, "rate_bar")
        manager.executePendingTransactions()
        // After onSaveInstanceState a normal fragment commit throws, so the dialog being gone
        // shows that the router can still dismiss it in this state.
        controller.pause().stop().saveInstanceState(android.os.Bundle())

        ViewClickRouter(manager.findFragmentByTag("rate_bar"), 0).onClick(null)
        manager.executePendingTransactions()
        assertNull(manager.findFragmentByTag("rate_bar"))
    }

    @Test
    fun premiumScreenKindsReachTheirHandlers() {
        val startLikePro = Robolectric.buildActivity(StartLikeProActivity::class.java).get()
        val relaunch = Robolectric.buildActivity(RelaunchPremiumActivity::class.java).get()
        val rateDialog = g_2()

        // Router kinds 2, 0 and 1 each reach their own screen's click handler exactly once.
        ViewClickRouter(startLikePro, 2).onClick(null)
        ActionClickRouter(rateDialog, 0).onClick(null)
        ActionClickRouter(relaunch, 1).onClick(null)

        assertEquals(listOf(1, 1, 1), listOf(startLikePro.clicks, rateDialog.clicks, relaunch.clicks))
    }
}
