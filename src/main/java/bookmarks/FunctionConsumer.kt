package bookmarks

import fb.c_2

class FunctionConsumer(
    val kind: Int,
    val action: (Any?) -> Any?,
) : c_2<Any?> {
    override fun accept(t: Any?) {
        // Every kind calls action the same way; its result is discarded.
        when (this.kind) {
            0 -> action.invoke(t)
            else -> action.invoke(t)
        }
    }
}
