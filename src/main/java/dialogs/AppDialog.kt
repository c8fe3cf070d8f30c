package dialogs

import android.app.Dialog
import android.content.Context

/** A dialog of the browser. */
class AppDialog(context: Context) : Dialog(context)
