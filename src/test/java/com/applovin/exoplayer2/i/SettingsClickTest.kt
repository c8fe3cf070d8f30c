/*
 * Builds the settings activity and sends preference clicks through n_2 with kinds 9 and 3. For
 * kind 9 the test asserts that PageSettingsFragment ends up in the settings container and
 * consentDialogRequests is unchanged. For kind 3 it asserts that the counter rises by one.
 */
package com.applovin.exoplayer2.i

import android.os.Looper
import androidx.preference.Preference
import app.ui.PageSettingsFragment
import com.zipoapps.premiumhelper.e_2
import io.browser.xbrowsers.R
import io.browser.xbrowsers.browser.settings.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsClickTest {

    @Test
    fun kindNineOpensTheSettingsPageAndOtherKindsAskForTheConsentDialog() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The counter is compared against this starting value rather than zero, so earlier
        // requests don't affect the result.
        val before = e_2.a().consentDialogRequests

        assertTrue(n_2(activity, 9).onPreferenceClick(Preference(activity)))
        // Idles the main looper so that posted work, such as a fragment transaction, has run
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The container is read through the deprecated platform fragmentManager, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(PageSettingsFragment::class.java, activity.fragmentManager.findFragmentById(R.id.settings_container).javaClass)
        assertEquals(before, e_2.a().consentDialogRequests)

        assertTrue(n_2(activity, 3).onPreferenceClick(Preference(activity)))
        assertEquals(before + 1, e_2.a().consentDialogRequests)
    }
}
