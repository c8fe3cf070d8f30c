/*
 * Settings page whose preferences come from the preference_privacy XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class PrivacySettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_privacy
}
