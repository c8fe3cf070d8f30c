package io.browser.xbrowsers.browser.core.tabs

import android.content.Context
import android.widget.FrameLayout
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** The tabs panel of the drawer; its context is the browser screen. */
class TabsDrawerView(context: Context) : FrameLayout(context) {
    private val activity get() = context as BrowserActivity

    companion object {
        /** Opens a new tab and shows it. */
        @JvmStatic
        fun onPrimaryClick(view: TabsDrawerView) {
            val activity = view.activity
            activity.showTab(activity.getTabsModel().newTab(activity))
        }

        /** Goes back in the current tab. */
        @JvmStatic
        fun onSecondaryClick(view: TabsDrawerView) {
            view.activity.getTabsModel().getCurrentTab()?.webView?.goBack()
        }
    }
}
