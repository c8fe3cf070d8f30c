/*
 * Opens the rate dialog through H() and sends its result to RateResultHandler. The cast throws if
 * the activity is not an AppCompatActivity.
 */
package app.rate

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.e_2

internal class ShowRatePrompt(
    private val activity: Activity,
    private val prompt: RatePrompt
) : Function0<Unit> {
    override fun invoke() {
        val ratePromptHelper = e_2.a_2.a().H()
        ratePromptHelper.i(
            activity as AppCompatActivity,
            a0.a_2.j(activity),
            RateResultHandler(activity, prompt)
        )
    }
}
