package io.browser.xbrowsers.browser.core.tabs

import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** The open tabs of the browser and which one is current. */
class TabsModel {
    private val tabs = mutableListOf<BrowserTab>()
    private var currentTab: BrowserTab? = null

    fun getCurrentTab(): BrowserTab? = currentTab

    fun size(): Int = tabs.size

    /** Opens an empty tab and makes it current. */
    fun newTab(activity: BrowserActivity): BrowserTab {
        val tab = BrowserTab(activity)
        tabs.add(tab)
        currentTab = tab
        return tab
    }
}
