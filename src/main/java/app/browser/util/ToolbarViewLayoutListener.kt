package app.browser.util

import android.view.View
import android.view.ViewTreeObserver
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import ui.binding.SearchBarBinding

/** Once the toolbar has its new size, gives the search bar, which takes its place, the same height. */
class ToolbarViewLayoutListener(
  private val toolbar: View,
  private val activity: BrowserActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val searchBar = (activity.getBinding().searchInterfaceOrRefresh as SearchBarBinding).rootView
    searchBar.layoutParams = searchBar.layoutParams.apply { height = toolbar.height }
  }
}
