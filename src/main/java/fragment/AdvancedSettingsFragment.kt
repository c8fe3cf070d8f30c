/*
 * Settings page whose preferences come from the preference_advanced XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class AdvancedSettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_advanced
}
