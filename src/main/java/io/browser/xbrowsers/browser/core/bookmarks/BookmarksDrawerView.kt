package io.browser.xbrowsers.browser.core.bookmarks

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** The bookmarks panel of the end drawer; its context is the browser screen. */
class BookmarksDrawerView(context: Context) : FrameLayout(context) {

    companion object {
        /** A bookmark action was taken: the bookmarks drawer closes. */
        @JvmStatic
        fun handleAction(view: BookmarksDrawerView) {
            val drawer = (view.context as BrowserActivity).getBinding().drawerLayoutOrDownloadsButton as DrawerLayout
            drawer.closeDrawer(GravityCompat.END, false)
        }
    }
}
