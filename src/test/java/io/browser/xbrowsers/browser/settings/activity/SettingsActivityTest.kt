/*
 * Exercises SettingsActivity at SDK 35: the rows of the list, the page each header opens, back
 * navigation, theme recreation, rows that follow premium state, and forwarding of permission
 * results. setUp clears the default preferences and resets the values read through d_2 and e_2, so
 * each test starts from the same state. start then builds the activity and idles the main looper
 * so fragment transactions and posted work have finished. The list is the support fragment in
 * settings_container. Header pages are platform fragments in the same container, and while a page
 * shows, the list is expected to be hidden rather than removed.
 */
package io.browser.xbrowsers.browser.settings.activity

import android.Manifest
import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import androidx.appcompat.app.ActionBar
import androidx.preference.Preference
import org.robolectric.RuntimeEnvironment
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2
import fragment.AdBlockSettingsFragment
import fragment.AdvancedSettingsFragment
import fragment.BookmarkSettingsFragment
import fragment.DisplaySettingsFragment
import fragment.GeneralSettingsFragment
import fragment.PrivacySettingsFragment
import io.browser.xbrowsers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import permission.PermissionsManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsActivityTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * packageName plus "_preferences" is the file name used by PreferenceManager's default shared
     * preferences, so these are the values the settings screens read.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Kept so a test can pause, resume and fetch the recreated activity after start.
     */
    private lateinit var controller: ActivityController<SettingsActivity>

    @Before
    fun setUp() {
        // commit rather than apply, so the clear is written before any activity reads the
        // preferences.
        preferences.edit().clear().commit()
        d_2.premium = false
        d_2.a_2.nextActivityInterstitialRequests = 0
        d_2.b_2.shares = 0
        e_2.a().consentAvailable = true
    }

    /**
     * Idling after setup lets fragment commits and posted callbacks run, so the rows exist before
     * a test looks them up.
     */
    private fun start(): SettingsActivity {
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun list(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsActivity.SettingsPreferencesFragment

    /**
     * Throws a NullPointerException through !! when the key is not in the list, which fails the
     * test.
     */
    private fun row(activity: SettingsActivity, key: String): Preference = list(activity).findPreference(key)!!

    /**
     * resolveAttribute with resolveRefs true follows references, so data holds the final color
     * value.
     */
    private fun color(activity: SettingsActivity, attr: Int): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @Test
    fun listShowsAllRowsUnderToolbarWithHomeArrow() {
        val activity = start()
        // All thirteen rows, including the _ph_ rows, must be visible in the default state set up
        // above: not premium and consent available.
        val keys = listOf(
            "settings_adblock", "settings_general", "bookmark_settings", "settings_display", "settings_privacy",
            "settings_advanced", "_ph_remove_ads", "_ph_rate_app", "_ph_share_app", "_ph_privacy", "_ph_terms",
            "_ph_support", "_ph_cmp"
        )
        for (key in keys) assertTrue(key, row(activity, key).isVisible)
        // With premium off, the support row shows the plain customer_support summary; the premium
        // test expects vip_customer_support instead.
        assertEquals(context.getString(R.string.customer_support), row(activity, "_ph_support").summary)
        val actionBar = activity.supportActionBar!!
        assertTrue(actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        // Selecting the home item finishes the activity, matching the up arrow enabled on the
        // action bar.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachHeaderOpensItsPageAndBackReturnsToTheList() {
        val activity = start()
        // Header pages are android.app.Fragment classes, so they are looked up through the
        // deprecated fragmentManager rather than supportFragmentManager.
        val pages = mapOf<String, Class<out Fragment>>(
            "settings_adblock" to AdBlockSettingsFragment::class.java,
            "settings_general" to GeneralSettingsFragment::class.java,
            "bookmark_settings" to BookmarkSettingsFragment::class.java,
            "settings_display" to DisplaySettingsFragment::class.java,
            "settings_privacy" to PrivacySettingsFragment::class.java,
            "settings_advanced" to AdvancedSettingsFragment::class.java
        )
        // For each header: click, idle, and check the page and the hidden list. Back must then pop
        // the page, show the list again and keep the activity running, so the next header starts
        // from the plain list.
        for ((key, page) in pages) {
            row(activity, key).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("DEPRECATION")
            val shown = activity.fragmentManager.findFragmentById(R.id.settings_container)
            assertEquals(key, page, shown.javaClass)
            assertTrue(key, list(activity).isHidden)

            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("DEPRECATION")
            assertEquals(key, null, activity.fragmentManager.findFragmentById(R.id.settings_container))
            assertTrue(key, list(activity).isVisible)
            assertFalse(key, activity.isFinishing)
        }
    }

    @Test
    fun backFromTheListFinishesAfterAnInterstitialOnlyWhenNotPremium() {
        // Back on the list itself finishes the activity; without premium it also asks for one
        // interstitial, counted by nextActivityInterstitialRequests.
        val activity = start()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(1, d_2.a_2.nextActivityInterstitialRequests)

        // With premium on, the count stays at 1: the second activity finishes without another
        // interstitial request.
        d_2.premium = true
        val premiumActivity = start()
        premiumActivity.onBackPressed()
        assertTrue(premiumActivity.isFinishing)
        assertEquals(1, d_2.a_2.nextActivityInterstitialRequests)
    }

    @Test
    fun storedThemeIsAppliedAndAChangeWhileAwayRecreates() {
        // Stored theme "1" must give a colorPrimary of #424242, and black_status_bar must paint
        // the status bar black.
        preferences.edit().putString("theme", "1").putBoolean("black_status_bar", true).commit()
        val activity = start()
        assertEquals(Color.parseColor("#424242"), color(activity, R.attr.colorPrimary))
        assertEquals(Color.BLACK, activity.window.statusBarColor)

        // Changing the stored theme while paused must make resume recreate the activity; the
        // controller then holds a new instance in theme "2", whose colorPrimary is black.
        controller.pause()
        preferences.edit().putString("theme", "2").commit()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = controller.get()
        assertNotSame(activity, recreated)
        assertEquals(Color.BLACK, color(recreated, R.attr.colorPrimary))

        // Navigation still works after recreation: a header hides the list, the first back shows
        // it again, and only the second back finishes.
        row(recreated, "settings_general").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list(recreated).isHidden)
        recreated.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list(recreated).isVisible)
        recreated.onBackPressed()
        assertTrue(recreated.isFinishing)
    }

    @Test
    fun premiumRowsFollowThePremiumHelperOnEachResumeAndShareActsOncePerResume() {
        val activity = start()
        // Two clicks within one resume count as one share; the share row acts once per resume.
        row(activity, "_ph_share_app").performClick()
        row(activity, "_ph_share_app").performClick()
        assertEquals(1, d_2.b_2.shares)

        // After premium turns on and consent becomes unavailable, a pause and resume must hide the
        // remove-ads and consent rows and switch the support summary. Share then works once more.
        d_2.premium = true
        e_2.a().consentAvailable = false
        controller.pause().resume()
        assertFalse(row(activity, "_ph_remove_ads").isVisible)
        assertFalse(row(activity, "_ph_cmp").isVisible)
        assertEquals(context.getString(R.string.vip_customer_support), row(activity, "_ph_support").summary)
        row(activity, "_ph_share_app").performClick()
        assertEquals(2, d_2.b_2.shares)
    }

    @Test
    fun permissionResultsReachThePermissionsManager() {
        val activity = start()
        val heard = mutableListOf<Pair<String, Boolean>>()
        PermissionsManager.getInstance().addPendingAction { permission, granted -> heard.add(permission to granted) }
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals(listOf(Manifest.permission.CAMERA to false), heard)
    }
}
