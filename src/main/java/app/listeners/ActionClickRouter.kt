/*
 * Turns one click listener class into many: kind picks which target method runs, and target is
 * cast to that branch's type when the click arrives, so the pairing must match or
 * ClassCastException is thrown.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.zipoapps.premiumhelper.ui.rate.g_2
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import io.browser.xbrowsers.browser.core.tabs.TabsDesktopView
import io.browser.xbrowsers.browser.core.tabs.TabsDrawerView
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import io.browser.xbrowsers.ui.downloads.DownloadItemHolder
import io.browser.xbrowsers.ui.downloads.DownloadsActivity

/** Routes a click to the handler selected by [kind]. */
class ActionClickRouter(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind outside 0 to 5 falls through to the download item's menu handler.
        when (kind) {
            0 -> g_2.c(target as g_2)
            1 -> RelaunchPremiumActivity.r0(target as RelaunchPremiumActivity)
            2 -> BrowserActivity.onToolbarClick(target as BrowserActivity)
            3 -> TabsDesktopView.onPrimaryClick(target as TabsDesktopView)
            4 -> TabsDrawerView.onSecondaryClick(target as TabsDrawerView)
            5 -> {
                // The activity serves as the Context for an explicit intent that opens the
                // downloads screen.
                val context: Context = target as MainBrowserActivity
                context.startActivity(Intent(context, DownloadsActivity::class.java))
            }
            else -> DownloadItemHolder.onMenuClick(target as DownloadItemHolder)
        }
    }
}
