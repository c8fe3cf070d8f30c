/*
 * Opens PhSecretSettingsActivity from the given activity, but only when
 * SecretSettingsAccess.isAllowed approves it.
 */
package settings

import access.SecretSettingsAccess
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

class SecretSettingsLauncher(
    private val activity: AppCompatActivity,
) {

    suspend fun start() {
        // When access is refused, nothing happens and no error is raised.
        if (SecretSettingsAccess.isAllowed(activity)) {
            activity.startActivity(Intent(activity, PhSecretSettingsActivity::class.java))
        }
    }
}
