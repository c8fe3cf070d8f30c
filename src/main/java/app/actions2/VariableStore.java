package app.actions2;

import functions.OneArgFunction;

import java.util.List;

import runtime.Unit;

import values.Variable;

/**
 * Reads variables by path or name and registers Variable listeners.
 */
public interface VariableStore {
    com.yandex.div.core.d_2 bind(List variables, OneArgFunction consumer);

    Object get(String path);

    Variable getVariable(String name);

    void addListener(OneArgFunction<? super Variable, Unit> listener);
}
