/*
 * Settings page whose preferences come from the preference_display XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class DisplaySettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_display
}
