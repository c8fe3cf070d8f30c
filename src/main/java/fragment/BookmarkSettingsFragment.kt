/*
 * Settings page whose preferences come from the preference_bookmarks XML resource.
 */
package fragment

import io.browser.xbrowsers.R

class BookmarkSettingsFragment : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_bookmarks
}
