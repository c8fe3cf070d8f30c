package io.browser.xbrowsers.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.browser.xbrowsers.R
import io.browser.xbrowsers.ui.downloads.DownloadsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    private val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()

    @Test
    fun downloadedOpensTheDownloadsScreen() {
        // The downloaded button starts DownloadsActivity by explicit component name.
        activity.findViewById<Button>(R.id.btnDownloaded)!!.performClick()
        assertEquals(DownloadsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun installOpensTheStoreAppOrElseTheWebStore() {
        // Sets the package that the install button reads, as a Remote Config default.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("force_update_package" to "com.example.app"))
        val install = activity.findViewById<Button>(R.id.btnInstall)!!
        install.performClick()
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.example.app", market.dataString)
        // The store intent must carry exactly this flag set, compared as one number.
        assertEquals(1208483840, market.flags)

        // With no store app, the web store opens instead, without the flags.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.app"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // checkActivities(true) makes starting an intent with no resolving activity throw; only
        // the web intent has a resolver, so the market intent fails and the activity falls back.
        shadowOf(activity.application).checkActivities(true)
        install.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(web.dataString, started.dataString)
        // The fallback intent carries no flags.
        assertEquals(0, started.flags)
    }
}
