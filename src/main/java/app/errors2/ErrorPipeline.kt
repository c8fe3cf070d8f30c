/*
 * On construction, hands DeferredValue a block that yields the error transformer: a ViewUtils over
 * the transformer and handler, or, when firstHandler is given, a Combined array holding that
 * provider's instance first and ViewUtils second.
 */
package app.errors2

import app.deferred.DeferredValue
import app.errors.ErrorTransformer
import app.handling.ErrorHandler
import app.helpers.ViewUtils
import app.transform.Transformer
import javax.inject.Provider

class ErrorPipeline(
    firstHandler: Provider<out ErrorTransformer>?,
    private val transformer: Transformer,
    private val errorHandler: ErrorHandler,
) {

    init {
        DeferredValue(1) {
            if (firstHandler == null) {
                ViewUtils(transformer, errorHandler)
            } else {
                val arArgs = arrayOfNulls<ErrorTransformer>(2)
                arArgs[0] = firstHandler.get()
                arArgs[1] = ViewUtils(transformer, errorHandler)
                ErrorTransformer.Combined(arArgs)
            }
        }
    }
}
