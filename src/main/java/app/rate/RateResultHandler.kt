/*
 * Stores whether the rate UI was rated (any result other than NONE) and always finishes the flow
 * with true.
 */
package app.rate

import android.app.Activity
import com.zipoapps.premiumhelper.ui.rate.i_2

internal class RateResultHandler(
    private val activity: Activity,
    private val prompt: RatePrompt
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val result = p1 as i_2.c_2

        val isRated = result != i_2.c_2.NONE
        prompt.setRateUiShown(isRated)
        prompt.onRateFlowFinished(true, activity)
        return Unit
    }
}
