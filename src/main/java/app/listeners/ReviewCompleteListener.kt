package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zipoapps.premiumhelper.ui.rate.i_2

class ReviewCompleteListener(
    private val startedAt: Long,
    private val callback: i_2.a_2?,
) : OnCompleteListener<Any> {
    /**
     * Only elapsed time picks the result, not whether the task succeeded. A gap of exactly 2000 ms
     * yields NONE.
     */
    override fun onComplete(task: Task<Any>) {
        val reviewedAt = System.currentTimeMillis()
        // A flow that lasted over two seconds is taken as a shown in-app review.
        val result = if (reviewedAt - startedAt > 2000L) {
            i_2.c_2.IN_APP_REVIEW
        } else {
            i_2.c_2.NONE
        }
        // With a null callback the result is dropped.
        callback?.a(result)
    }
}
