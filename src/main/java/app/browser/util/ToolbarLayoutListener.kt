/*
 * Sizes the browser toolbar for the current orientation after the view's layout pass. The listener
 * detaches itself when it fires and picks the portrait or landscape height from resources. It
 * writes that height into the toolbar's ConstraintLayout params and minimum height, then adds a
 * ToolbarViewLayoutListener on the toolbar and asks for a new layout.
 */
package app.browser.util

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import io.browser.xbrowsers.R
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import ui.binding.ToolbarBinding

/** Applies the toolbar height for the current orientation once the view has been laid out. */
class ToolbarLayoutListener(
  private val view: View,
  private val config: Configuration,
  private val activity: BrowserActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Removed first, so the resize and requestLayout below do not call this listener again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    val toolbarHeightId =
      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        R.dimen.toolbar_height_portrait
      } else {
        R.dimen.toolbar_height_landscape
      }

    with(activity) {
      val toolbar = (getBinding().toolbarIncludedOrSslStatus as ToolbarBinding).toolbar
      val layoutParams = toolbar.getLayoutParams() as ConstraintLayout.LayoutParams
      val height = resources.getDimensionPixelSize(toolbarHeightId)
      layoutParams.height = height
      toolbar.setLayoutParams(layoutParams)
      toolbar.minimumHeight = height

      toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
        ToolbarViewLayoutListener(toolbar, activity)
      )
    }

    (activity.getBinding().toolbarIncludedOrSslStatus as ToolbarBinding).toolbar.requestLayout()
  }
}
