/*
 * Wraps a registered broadcast receiver as an RxJava Disposable, so that disposing it unregisters
 * the receiver from its context.
 */
package disposable

import android.content.BroadcastReceiver
import android.content.Context
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/** Unregisters [receiver] from [context] when disposed. */
class ReceiverDisposable(
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : Disposable {
    private val disposed = AtomicBoolean()

    override fun dispose() {
        // compareAndSet lets only the first dispose call unregister; later or concurrent calls do
        // nothing.
        if (disposed.compareAndSet(false, true)) context.unregisterReceiver(receiver)
    }

    override fun isDisposed(): Boolean = disposed.get()
}
