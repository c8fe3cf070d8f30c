/*
 * Rate dialog result for the relaunch path: any result other than NONE is stored as rated, and
 * then closeAfter is passed on to finish the flow.
 */
package app.rate

import android.app.Activity
import com.zipoapps.premiumhelper.ui.rate.i_2

internal class RateDialogResultHandler(
    private val prompt: RatePrompt,
    private val activity: Activity,
    private val closeAfter: Boolean
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val result = p1 as i_2.c_2
        val rated = result != i_2.c_2.NONE
        prompt.setRateUiShown(rated)
        prompt.onRateFlowFinished(closeAfter, activity)
        return Unit
    }
}
