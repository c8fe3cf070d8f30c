// Stands for Firebase Remote Config (not served): answers from the values set on this machine.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()

    /** The in-app values; a key with none answers "", as the service does. */
    fun setDefaults(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getString(key: String): String = values[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** The two continuations of a fetch: each completes with no value. */
        @JvmStatic
        fun e(response: ConfigFetchHandler.FetchResponse?): Task<Void> = Tasks.forResult(null)

        @JvmStatic
        fun f(response: ConfigFetchHandler.FetchResponse?): Task<Void> = Tasks.forResult(null)

        /** The continuation of activate: nothing is activated here. */
        @JvmStatic
        fun h(config: FirebaseRemoteConfig, fetched: Task<*>, active: Task<*>, task: Task<*>): Any? = Tasks.forResult(false)
    }
}
