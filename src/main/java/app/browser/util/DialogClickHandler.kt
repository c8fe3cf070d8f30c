package app.browser.util

import android.content.DialogInterface
import android.webkit.HttpAuthHandler
import dialogs.DialogButton

/** Dialog click listener; [kind] selects what a click does with [target]. */
class DialogClickHandler(
  val target: Any,
  val kind: Int,
) : DialogInterface.OnClickListener {
  /**
   * The dialog and the clicked index are ignored; any kind above 1 cancels the HTTP auth request.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onClick(dialog: DialogInterface?, which: Int): Unit = when (kind) {
    0 -> (target as Function0<kotlin.Unit>)()
    1 -> with(target as DialogButton) { click() }
    else -> with(target as HttpAuthHandler) { cancel() }
  }
}
