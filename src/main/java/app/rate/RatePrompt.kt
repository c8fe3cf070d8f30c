package app.rate

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity

/** The rate flow that the rate callbacks report to. */
interface RatePrompt {
    /** The application the callbacks are registered on. */
    val application: Application

    /** Shows the rate UI on [activity] by running [show]. */
    fun showRateUi(activity: AppCompatActivity, show: () -> Unit)

    /** Records whether the user went through a rate UI. */
    fun setRateUiShown(shown: Boolean)

    /** Ends the flow on [activity]; [closeAfter] tells whether the activity closes after it. */
    fun onRateFlowFinished(closeAfter: Boolean, activity: Activity)

    /** Ends the flow without a rate UI, [activity] could not show it. */
    fun onRateFlowSkipped(activity: Activity)
}
