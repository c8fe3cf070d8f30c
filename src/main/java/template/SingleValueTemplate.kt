/*
 * Reads a Long-typed "value" field from JSON, using the parent's value as the fallback when a
 * parent is given. Calling a resolves that field against raw data through VALUE_READER and wraps
 * the result in a SingleValue.
 */
package template

import org.json.JSONObject

class SingleValueTemplate(
    env: m6.c_2, parent: SingleValueTemplate?,
    topLevel: Boolean, json: JSONObject
) : m6.a_2, m6.b_2<SingleValue> {
    @JvmField
    val value: d6.a_2<n6.b_2<Long>>

    init {
        val logger = env.a()
        value = b6.g_2.f(json, "value", topLevel, parent?.value, b6.j_2.c(), logger, b6.o_2.b)
    }

    override fun a(env: m6.c_2, rawData: JSONObject): SingleValue {
        return SingleValue(d6.b_2.b(value, env, "value", rawData, VALUE_READER), 2)
    }

    companion object {
        private val VALUE_READER = { key: String, json: JSONObject, env: m6.c_2 ->
            b6.e_2.k(json, key, b6.j_2.c(), env.a(), b6.o_2.b)
        }
    }
}
