/*
 * Lifecycle hook that shows the rate UI on an activity that passes t_2.b. An AppCompatActivity
 * gets the UI, with a ShowRatePrompt handed over. Any other activity finishes the flow at once and
 * then either throws or passes the message to me.a_2.d, depending on Q().
 */
package app.rate

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProxyBillingActivity
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.t_2

internal class ActivityRateCallback(
    private val prompt: RatePrompt
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val activity = p1 as Activity
        val callback = p2 as Application.ActivityLifecycleCallbacks

        if (t_2.b(activity)) {
            if (activity is AppCompatActivity) {
                prompt.showRateUi(activity, ShowRatePrompt(activity, prompt))
            } else {
                // The flow is marked finished before any throw, so that call runs even when the
                // exception escapes.
                prompt.onRateFlowFinished(true, activity)
                val message = "Please use AppCompatActivity for ${activity.javaClass.name}"
                if (e_2.a_2.a().Q()) {
                    throw IllegalStateException(message)
                } else me.a_2.d(message)
            }
        }

        // The billing proxy activity is skipped so the callback stays registered for the next one.
        if (activity !is ProxyBillingActivity) {
            // Removing the callback here makes the prompt check happen for one started activity
            // only.
            prompt.application.unregisterActivityLifecycleCallbacks(callback)
        }
        return Unit
    }
}
