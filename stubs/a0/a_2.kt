// Stand-in for the premium helper's rate dialog theme lookup (shrunk a0.a), outside code not served.
package a0

import android.app.Activity

object a_2 {
    /** The theme for the rate dialog on [activity]; 0 keeps the dialog's own theme. */
    @JvmStatic
    fun j(activity: Activity): Int = 0
}
