package app.browser.util

import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** One-argument callbacks on [activity]; [kind] selects which one runs. */
class BrowserActivityCallback(val kind: Int, val activity: BrowserActivity) : (Any?) -> Any {
  /**
   * Kind 0 acts only on true; other kinds refresh the current tab, if any.
   */
  override fun invoke(p1: Any?): Unit = when (kind) {
    0 -> { val b = p1 as Boolean; with(activity) { if (b) onGranted() } }
    else -> { val s = p1 as String; with(activity) { getTabsModel().getCurrentTab()?.refresh() } }
  }
}
