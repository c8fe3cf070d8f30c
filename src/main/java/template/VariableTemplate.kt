/*
 * Reads a Long index and a String variable_name from JSON, and for each field uses the parent's
 * one as the fallback when a parent is given. Calling a resolves both fields against raw data into
 * an IndexedVariable, and each key is read through its own companion reader.
 */
package template

import org.json.JSONObject

class VariableTemplate(
    env: m6.c_2, parent: VariableTemplate?,
    topLevel: Boolean, json: JSONObject
) : m6.a_2, m6.b_2<IndexedVariable> {
    @JvmField
    val index: d6.a_2<n6.b_2<Long>>

    @JvmField
    val variableName: d6.a_2<n6.b_2<String>>

    init {
        val logger = env.a()
        index = b6.g_2.f(json, "index", topLevel, parent?.index, b6.j_2.c(), logger, b6.o_2.b)
        variableName = b6.g_2.d(json, "variable_name", topLevel, parent?.variableName, logger, b6.o_2.c)
    }

    /**
     * Each field is resolved under the same key it was parsed from in init.
     */
    override fun a(env: m6.c_2, rawData: JSONObject): IndexedVariable {
        return IndexedVariable(
            d6.b_2.b(index, env, "index", rawData, INDEX_READER),
            d6.b_2.b(variableName, env, "variable_name", rawData, VARIABLE_NAME_READER)
        )
    }

    companion object {
        private val INDEX_READER = { key: String, json: JSONObject, env: m6.c_2 ->
            b6.e_2.k(json, key, b6.j_2.c(), env.a(), b6.o_2.b)
        }
        private val VARIABLE_NAME_READER = { key: String, json: JSONObject, env: m6.c_2 ->
            b6.e_2.i(json, key, env.a(), b6.o_2.c)
        }
    }
}
