/*
 * Tests small helpers behind the settings screen: the secret settings launch, the consent dialog
 * launcher and the account deletion callback. The secret settings path depends on the
 * application's FLAG_DEBUGGABLE, which the test switches by editing applicationInfo.flags
 * directly. Its activity start can come later, so the test polls the shadow activity for up to
 * five seconds while idling the main looper.
 */
package settings

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import androidx.preference.Preference
import org.robolectric.RuntimeEnvironment
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.settings.b_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import io.browser.xbrowsers.browser.settings.activity.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsHelpersTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    private fun activity(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun versionClickOpensSecretSettingsOnlyWhenAllowed() {
        val activity = activity()
        // The fragment is attached by tag, with no view container, before it is handed to
        // PreferenceClickListener.
        val fragment = b_2()
        activity.supportFragmentManager.beginTransaction().add(fragment, "ph").commitNow()

        // With the flag cleared, start must open nothing.
        context.applicationInfo.flags = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        runBlocking { SecretSettingsLauncher(activity).start() }
        assertNull(shadowOf(activity).nextStartedActivity)

        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // onPreferenceClick must return true, and the secret settings activity starts afterwards.
        assertTrue(PreferenceClickListener(fragment).onPreferenceClick(Preference(activity)))
        var started = shadowOf(activity).nextStartedActivity
        val deadline = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(PhSecretSettingsActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun consentDialogIsAskedForOnlyFromAnAppCompatActivity() {
        val before = e_2.a().consentDialogRequests
        // The call with a plain Context must be ignored and only the SettingsActivity call counts,
        // so consentDialogRequests rises by exactly one.
        CmpDialogLauncher.openCmpDialog(context)
        CmpDialogLauncher.openCmpDialog(activity())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, e_2.a().consentDialogRequests)
    }

    @Test
    fun deleteAccountCallbackRunsOnlyForItsCodes() {
        var runs = 0
        val callback = DeleteAccountCallback { runs++ }
        // Five calls mix the two codes across onActivityResult and fragment results under two
        // request keys, and only two of them may run the action.
        callback.onActivityResult(1347566)
        callback.onActivityResult(13627834)
        callback.onFragmentResult("REQUEST_ACCOUNT_DELETE", Bundle().apply { putInt("RESULT", 13627834) })
        callback.onFragmentResult("REQUEST_ACCOUNT_DELETE", Bundle().apply { putInt("RESULT", 1347566) })
        callback.onFragmentResult("OTHER", Bundle().apply { putInt("RESULT", 13627834) })
        assertEquals(2, runs)
    }
}
