// Stands for Firebase Messaging's EnhancedIntentService; b(service, intent, task) is its completion callback and records the intent.
package com.google.firebase.messaging

import android.content.Intent

import com.google.android.gms.tasks.Task

open class EnhancedIntentService {
    @JvmField val finished = mutableListOf<Intent>()

    companion object {
        @JvmStatic
        fun b(service: EnhancedIntentService, intent: Intent, task: Task<*>) {
            service.finished.add(intent)
        }
    }
}
