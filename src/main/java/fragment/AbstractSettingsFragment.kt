package fragment

import android.os.Bundle
import android.preference.PreferenceFragment

/**
 * A settings page: a platform preference fragment that shows the preferences XML its subclass
 * names.
 */
@Suppress("DEPRECATION")
abstract class AbstractSettingsFragment : PreferenceFragment() {

    protected abstract fun providePreferencesXmlResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(providePreferencesXmlResource())
    }
}
