/*
 * Adapts an RxJava Consumer to a plain Kotlin function type; whatever value kind holds, each
 * accepted value reaches callback unchanged and exactly once.
 */
package app.actions

import io.reactivex.functions.Consumer

/** Forwards accepted values to [callback]. */
class ConsumerCallback(
    val kind: Int,
    val callback: Function1<Any?, Unit>,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            else -> callback(value)
        }
    }
}
