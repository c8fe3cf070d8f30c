package utils

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /**
     * The color that the context's theme holds for [attr].
     */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
