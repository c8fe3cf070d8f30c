package app.browser.util

import android.app.Dialog
import controllers.EntryController
import dialogs.DialogButton
import entries.Entry
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import lists.ListController
import models.ItemModel
import presenters.ItemPresenter

/** One-argument callback; [kind] selects how the argument is handed to [target]. */
class SwitchFunction1(val target: Any, val kind: Int) : (Any?) -> Any? {
  /**
   * Each kind casts target and argument to fixed types, and a mismatch throws ClassCastException.
   * Kinds above 3 go to EntryController.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> BrowserActivity.handleText(target as BrowserActivity, p1 as String)
    1 -> ItemPresenter.handleItem(target as ItemPresenter, p1 as ItemModel)
    // A dialog list item was picked: run it, then close the dialog.
    2 -> {
      val item = p1 as DialogButton
      val dialog = target as Dialog
      // The item runs before the dialog closes.
      item.click()
      dialog.dismiss()
    }
    3 -> ListController.handleList(target as ListController, p1 as List<*>)
    else -> EntryController.handleEntry(target as EntryController, p1 as Entry)
  }
}
