/*
 * Stands in for several callbacks over two captured values, target and payload. Most interface
 * methods cast them and forward them to a static handler, while run uses kind to choose among
 * three tasks. One of those tasks writes a list of entries to a file, one JSON object per line,
 * replacing whatever the file held. Only run reads kind.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import android.content.Intent

import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

import org.json.JSONObject

import pa.q_2

// kind selects which of the merged callbacks this instance stands for
class l_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :

    com.applovin.impl.sdk.utils.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>, OnCompleteListener<Any?>,

    TabTitlesLayoutView.b_2, io.reactivex.functions.Action {

    override fun onComplete(task: Task<Any?>) {
        // The completed task is forwarded with the captured service and intent; nothing here reads
        // its result or failure.
        EnhancedIntentService.b(target as EnhancedIntentService, payload as Intent, task)
    }

    override fun onActivityCreated(activity: Activity?) {
        // The created activity must be a MaxDebuggerAdUnitDetailActivity; null or any other
        // activity fails the cast.
        d_2.c(target as com.applovin.impl.mediation.debugger.b.a.a_2, payload as o_2, activity as MaxDebuggerAdUnitDetailActivity)
    }

    override fun execute(): Any? {
        return Uploader.a(target as Uploader, payload as TransportContext)
    }

    override fun run() {
        // Kinds 4 and 5 have fixed tasks; any other kind hands payload to the captured c9.a_2.
        when (kind) {
            4 -> {
                k9.b_2.h(target as k9.b_2, payload as k9.d_2)
            }
            5 -> {
                val file = payload as File
                // The element type is not checked by this cast, so a list of other elements passes
                // here and fails only when an entry is read.
                val entries = target as List<i9.a_2.a_3>?
                if (entries == null) {
                    throw RuntimeException("Object must not be null")
                }
                var writer: BufferedWriter? = null
                try {
                    // Passing false opens the file for overwrite, so earlier contents are gone
                    // even if writing stops partway.
                    writer = BufferedWriter(FileWriter(file, false))
                    // One JSONObject is reused for every entry; each put replaces the previous
                    // value under the same key. In org.json, putting null removes the key, so that
                    // line lacks the field instead of carrying the previous entry's value.
                    val jsonObject = JSONObject()
                    // one JSON object per line
                    for (entry in entries) {
                        jsonObject.put("title", entry.a())
                        jsonObject.put("url", entry.b())
                        jsonObject.put("folder", entry.c().a())
                        jsonObject.put("order", entry.d())
                        writer.write(jsonObject.toString())
                        writer.newLine()
                    }
                } finally {
                    // q_2.a runs in finally whether or not writing threw, and it receives null if
                    // opening the file failed.
                    q_2.a(writer)
                }
            }
            else -> {
                (target as c9.a_2).k(payload as i9.a_2.b_2)
            }
        }
    }

}
