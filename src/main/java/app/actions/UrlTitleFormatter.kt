/*
 * Picks the text shown for a page from its URL, stored title and archive flag according to the
 * user's display mode; a null or empty title becomes the localized untitled string, which is read
 * once at construction.
 */
package app.actions

import android.app.Application
import io.browser.xbrowsers.R
import preferences.UserPreferences
import utils.DomainUtils
import utils.UrlUtils

class UrlTitleFormatter(
    private val userPreferences: UserPreferences,
    application: Application,
) {
    private val untitledTitle: String = application.getString(R.string.untitled)

    fun displayTitle(url: String, title: String?, isArchived: Boolean): String {
        // Checks run in order: special URLs show an empty string even when archived, and archived
        // pages show the raw URL in any display mode.
        return when {
            UrlUtils.isSpecialUrl(url) -> ""
            isArchived -> url
            else -> when (userPreferences.titleDisplayMode) {
                TitleDisplayMode.TITLE -> title.takeIf { !it.isNullOrEmpty() } ?: untitledTitle
                TitleDisplayMode.DOMAIN -> DomainUtils.getDisplayDomainName(url)
                TitleDisplayMode.URL -> url
            }
        }
    }
}
