package app.ui

import fragment.AbstractSettingsFragment

import io.browser.xbrowsers.R

/**
 * A settings page; [page] is the number its caller opens it with.
 */
class PageSettingsFragment(val page: Int) : AbstractSettingsFragment() {

    override fun providePreferencesXmlResource() = R.xml.preference_page
}
