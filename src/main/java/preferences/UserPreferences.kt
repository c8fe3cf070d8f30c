package preferences

import android.content.Context
import android.content.SharedPreferences

import theme.AppTheme

/**
 * The user's settings, read from the same shared preferences that the settings pages write.
 */
class UserPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun useTheme(): AppTheme = AppTheme.values()[preferences.getString(THEME, "0")!!.toInt()]

    fun useBlackStatusBar(): Boolean = preferences.getBoolean(BLACK_STATUS_BAR, false)

    /** Whether the browser accepts cookies. */
    fun cookiesEnabled(): Boolean = preferences.getBoolean(COOKIES, true)

    companion object {
        const val THEME = "theme"
        const val BLACK_STATUS_BAR = "black_status_bar"
        const val COOKIES = "cookies"
    }
}
