// Stands for Firebase Messaging's FcmBroadcastProcessor; c(task) is its continuation, giving the task's result.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

object FcmBroadcastProcessor {
    @JvmStatic
    fun c(task: Task<*>): Any? = task.result
}
