/*
 * Shares one click listener class across dialogs, screens and list rows, with kind selecting the
 * action and target cast to that action's type on each click; any kind from 4 upward reaches the
 * download item's click handler.
 */
package app.listeners

import android.view.View
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import dialogs.AppDialog
import io.browser.xbrowsers.browser.core.tabs.TabsDrawerView
import io.browser.xbrowsers.ui.downloads.DownloadItemHolder

/** Routes a click to the handler selected by [kind]. */
class ViewClickRouter(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Allowing state loss lets the dialog close even after its host has saved instance
            // state, where a plain dismiss would throw.
            0 -> (target as RateBarDialog).dismissAllowingStateLoss()
            1 -> TabsDrawerView.onPrimaryClick(target as TabsDrawerView)
            2 -> StartLikeProActivity.r0(target as StartLikeProActivity)
            3 -> (target as AppDialog).dismiss()
            else -> DownloadItemHolder.onItemClick(target as DownloadItemHolder)
        }
    }
}
