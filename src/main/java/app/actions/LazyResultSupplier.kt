/*
 * Wraps a deferred action chosen by kind, storing its two operands untyped and casting them only
 * when invoke runs, so a wrong pairing fails as ClassCastException at call time rather than at
 * construction.
 */
package app.actions

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import app.ui.BookmarkSettingsFragment
import app.ui.OptionItem
import app.ui.OptionsFragment
import controller.UiController
import io.browser.xbrowsers.R
import java.io.File
import tabs.TabsManager
import utils.IntentUtils

class LazyResultSupplier(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> IntentProcessor.handleIntent(target as Intent, extra as IntentProcessor)
            1 -> OptionsFragment.onOptionSelected(target as OptionsFragment, extra as OptionItem)
            2 -> {
                val fragment: Fragment = target as BookmarkSettingsFragment
                val file = extra as File
                val activity = fragment.activity
                // The fragment may be detached, which leaves activity null; then no message is
                // shown, but invoke still returns Unit.
                if (activity != null) {
                    androidx.work.impl.b_2.M(
                        activity,
                        activity.getString(R.string.bookmark_export_path) + " " + file.path,
                    )
                }
                Unit
            }
            3 -> TabsManager.openUrl(target as TabsManager, extra as String)
            4 -> {
                IntentUtils(target as Activity).openUrl(extra as String, null)
                Unit
            }
            else -> {
                (target as UiController).newTab(TabsManager.TabType.FOREGROUND, extra as String)
                Unit
            }
        }
    }
}
