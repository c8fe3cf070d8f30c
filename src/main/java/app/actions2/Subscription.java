/*
 * Keeps the owner, key and callback of one subscription so that close() can hand exactly those
 * three back to VariableHolder.unsubscribe.
 */
package app.actions2;

import kotlin.jvm.functions.Function1;

public final class Subscription implements com.yandex.div.core.d_2 {

    public final String key;
    public final Function1 callback;
    public final VariableHolder owner;

    public Subscription(VariableHolder owner, String key, Function1 callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void close() {
        VariableHolder.unsubscribe(owner, key, callback);
    }
}
