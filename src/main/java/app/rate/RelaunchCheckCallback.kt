/*
 * Lifecycle hook for the relaunch path. Only an AppCompatActivity that passes t_2.b gets the rate
 * dialog through H(), with RateDialogResultHandler carrying relaunch. Other activities skip the
 * flow. Unlike ActivityRateCallback, it unregisters itself after whichever activity comes first.
 */
package app.rate

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.t_2

internal class RelaunchCheckCallback(
    private val prompt: RatePrompt,
    private val relaunch: Boolean
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val activity = p1 as Activity
        val callback = p2 as Application.ActivityLifecycleCallbacks

        if (activity is AppCompatActivity && t_2.b(activity)) {
            // The rate UI is skipped only when the intent explicitly sets "show_relaunch" to false.
            if (activity.intent?.getBooleanExtra("show_relaunch", true) != false) {
                e_2.a_2.a().H().i(
                    activity,
                    a0.a_2.j(activity),
                    RateDialogResultHandler(prompt, activity, relaunch)
                )
            } else {
                prompt.onRateFlowFinished(relaunch, activity)
            }
        } else {
            prompt.onRateFlowSkipped(activity)
        }

        prompt.application.unregisterActivityLifecycleCallbacks(callback)
        return Unit
    }
}
