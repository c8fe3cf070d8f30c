/*
 * Settings page whose preferences come from the preference_adblock XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class AdBlockSettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_adblock
}
