/*
 * Declares a variable store: binding a variable list to a consumer, lookup by path or name, and
 * change listeners.
 */
package app.actions2;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import values.Variable;

public interface VariableStore {
    com.yandex.div.core.d_2 bind(List variables, Function1 consumer);

    Object get(String path);

    Variable getVariable(String name);

    void addListener(Function1<? super Variable, Unit> listener);
}
