/*
 * Calls e_2.a().Y with the activity in a coroutine bound to its lifecycle, and does nothing when
 * the context is not an AppCompatActivity.
 */
package settings

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zipoapps.premiumhelper.e_2
import kotlinx.coroutines.launch

object CmpDialogLauncher {

    @JvmStatic
    fun openCmpDialog(context: Context) {
        val activity = context as? AppCompatActivity
        if (activity != null) {
            activity.lifecycleScope.launch {
                e_2.a().Y(activity)
            }
        }
    }
}
