/*
 * Writes the cookies preference, starts the main activity and checks that CookieManager's accept
 * flag follows the preference at creation. It then checks the flag again after the preference
 * flips between pause and resume.
 */
package io.browser.xbrowsers.browser

import android.webkit.CookieManager
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CookiePolicyTest {

    @Test
    fun storedCookieSettingHoldsOnStartAndAfterAChange() {
        val context = RuntimeEnvironment.getApplication()
        // This is the default shared-preferences file, named after the package with _preferences
        // added, opened in private mode 0.
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", 0)
        // commit writes the value at once, so it is stored before the activity starts.
        prefs.edit().putBoolean("cookies", false).commit()
        val controller = Robolectric.buildActivity(MainBrowserActivity::class.java).setup()
        assertEquals(false, CookieManager.getInstance().acceptCookie())
        controller.pause()
        prefs.edit().putBoolean("cookies", true).commit()
        controller.resume()
        assertEquals(true, CookieManager.getInstance().acceptCookie())
    }
}
