/*
 * Settings page whose preferences come from the preference_general XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class GeneralSettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_general
}
