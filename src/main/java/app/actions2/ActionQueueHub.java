/*
 * Creates one Dispatcher per hub and wires it to a new concurrent delegate map, a new concurrent
 * queue and a QueueCallback that refers back to this hub. The hub also owns a concurrent queue of
 * string listeners, which other code reaches through the static getListeners accessor.
 */
package app.actions2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

public final class ActionQueueHub {
    private Function1<String, Unit> function;
    private final ConcurrentLinkedQueue<Function1<String, Unit>> listeners;
    private final Dispatcher dispatcher;

    public ActionQueueHub() {
        new Handler(Looper.getMainLooper());
        ConcurrentHashMap delegates = new ConcurrentHashMap<>();
        ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>();
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        listeners = new ConcurrentLinkedQueue<>();
        // The hub is passed in before dispatcher is assigned, so getDispatcher() still returns
        // null during this call.
        QueueCallback queueCallback = new QueueCallback(this);
        dispatcher = new Dispatcher(delegates, queueCallback, queue);
    }

    public static final ConcurrentLinkedQueue getListeners(ActionQueueHub hub) {
        return hub.listeners;
    }

    public final Dispatcher getDispatcher() {
        return dispatcher;
    }
}
