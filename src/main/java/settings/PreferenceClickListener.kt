/*
 * Handles a preference click by starting AppVersionCoroutine for the fragment inside the
 * fragment's lifecycle scope.
 */
package settings

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.zipoapps.premiumhelper.ui.settings.b_2
import kotlinx.coroutines.launch

class PreferenceClickListener(
    val fragment: b_2,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.lifecycleScope.launch {
            AppVersionCoroutine(fragment).run()
        }
        // Returning true marks the click as handled.
        return true
    }
}
