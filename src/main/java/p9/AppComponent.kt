package p9

import android.app.Application
import io.browser.xbrowsers.browser.settings.activity.ThemableSettingsActivity
import preferences.UserPreferences

/**
 * The app's component: built once by App and handed to the screens that ask for their shared objects.
 */
class AppComponent(val application: Application) {

    private val userPreferences by lazy { UserPreferences(application) }

    fun inject(activity: ThemableSettingsActivity) {
        activity.userPreferences = userPreferences
    }
}
