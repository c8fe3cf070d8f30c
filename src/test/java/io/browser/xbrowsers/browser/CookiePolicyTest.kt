package io.browser.xbrowsers.browser

import android.webkit.CookieManager
import com.applovin.exoplayer2.i.n_2
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookiePolicyTest {
    private val activity = Robolectric.buildActivity(MainBrowserActivity::class.java).setup().get()

    @Test
    fun cookiePolicyFollowsThePreference() {
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        prefs.edit().putBoolean("cookies", false).commit()
        n_2(activity, 0).run()
        assertEquals(false, CookieManager.getInstance().acceptCookie())
        prefs.edit().putBoolean("cookies", true).commit()
        n_2(activity, 1).run()
        assertEquals(true, CookieManager.getInstance().acceptCookie())
    }
}
