package app.browser.util

import actions.PendingAction
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import io.browser.xbrowsers.browser.core.bookmarks.BookmarksDrawerView

/** No-argument callback that runs one of several actions on [target], chosen by [kind]. */
class SwitchThunk0(
  val target: Any,
  val kind: Int,
) : Function0<kotlin.Unit> {
  /**
   * Each kind expects a different target type, and a mismatch throws ClassCastException. Kind 2
   * always passes false.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Unit = when (kind) {
    0 -> BrowserActivity.runDeferredAction(target as BrowserActivity)
    1 -> BookmarksDrawerView.handleAction(target as BookmarksDrawerView)
    2 -> (target as (Boolean) -> Unit).invoke(false).run { }
    else -> PendingAction.perform(target as PendingAction)
  }
}
