/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each item to action and dropping its
 * result.
 */
package bookmarks

import io.reactivex.functions.Consumer

class FunctionConsumer(
    val kind: Int,
    val action: (Any?) -> Any?,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (this.kind) {
            0 -> action.invoke(t)
            else -> action.invoke(t)
        }
    }
}
