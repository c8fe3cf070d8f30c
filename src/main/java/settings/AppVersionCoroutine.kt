/*
 * On a preference click, it calls e_2.a().K() and then lets SecretSettingsLauncher open the secret
 * settings screen from the host activity.
 */
package settings

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.settings.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppVersionCoroutine(
    private val fragment: b_2,
) {

    fun run() {
        // Only an AppCompatActivity can host the secret settings launch
        val activity = (fragment.requireActivity() as? AppCompatActivity) ?: return
        e_2.a().K()

        val secretSettingsLauncher = SecretSettingsLauncher(activity)

        // Runs on the IO dispatcher in the activity's lifecycleScope, so the launch is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            secretSettingsLauncher.start()
        }
    }
}
