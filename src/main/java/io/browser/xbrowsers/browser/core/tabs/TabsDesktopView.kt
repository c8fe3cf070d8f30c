package io.browser.xbrowsers.browser.core.tabs

import android.content.Context
import android.widget.FrameLayout
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** The tab strip of wide screens; its context is the browser screen. */
class TabsDesktopView(context: Context) : FrameLayout(context) {

    companion object {
        /** Opens a new tab and shows it. */
        @JvmStatic
        fun onPrimaryClick(view: TabsDesktopView) {
            val activity = view.context as BrowserActivity
            activity.showTab(activity.getTabsModel().newTab(activity))
        }
    }
}
