/*
 * Serializes a Snapshot of the throwable to a string. The static block installs a ReferenceHook
 * when the class loads, so it runs before any format call.
 */
package app.errors;

import hooks.ReferenceHook;

import java.util.Collections;
import java.util.IdentityHashMap;

import serialization.Serializer;
import serialization.Snapshot;

public final class ThrowableFormatter {
    public static final int NONE = 0;

    public static String format(Throwable error) {
        // The set is built on IdentityHashMap, so membership uses reference identity, not
        // equals().
        return Serializer.serialize(new Snapshot(Collections.newSetFromMap(new IdentityHashMap<>()), error));
    }

    static {
        Serializer.install(new ReferenceHook());
    }
}
