/*
 * Publishes connectivity-change broadcasts as an RxJava stream of Intents. Each subscription
 * registers its own receiver on the application context, filtered to the connectivity action, and
 * passes every matching intent to that subscriber. The disposable handed to onSubscribe wraps the
 * application and that receiver.
 */
package io.browser.xbrowsers.browser.rx

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.reactivex.Observable
import io.reactivex.Observer

import disposable.ReceiverDisposable

class BroadcastReceiverObservable(private val application: Application) : Observable<Intent>() {

    private val connectivityAction = ConnectivityManager.CONNECTIVITY_ACTION

    override fun subscribeActual(observer: Observer<in Intent>) {

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter already limits delivery to this action; the check also drops any
                // other intent that reaches this receiver.
                if (intent.action == connectivityAction) {
                    observer.onNext(intent)
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(connectivityAction)
        }
        with(application) {
            registerReceiver(receiver, filter)
            // onSubscribe runs after registration, so each subscriber gets a disposable tied to
            // its own receiver.
            observer.onSubscribe(ReceiverDisposable(this, receiver))
        }
    }
}
