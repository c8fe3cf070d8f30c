/*
 * Base for settings activities that applies the user's chosen theme and status bar color. onCreate
 * injects userPreferences, then sets the theme and window background before super.onCreate, then
 * colors the status bar. onResume colors the status bar again and recreates the activity when the
 * stored theme no longer matches the one applied, so a theme change shows on return.
 */
package io.browser.xbrowsers.browser.settings.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.helpers.ViewUtils

import io.browser.xbrowsers.R

import preferences.UserPreferences

import theme.AppTheme

import utils.ThemeUtils

abstract class ThemableSettingsActivity : AppCompatActivity() {

    lateinit var userPreferences: UserPreferences
    /**
     * Records the theme applied in onCreate; onResume compares the stored preference against it.
     */
    private var currentTheme = AppTheme.LIGHT

    private fun applyStatusBarColor() {
        // When useBlackStatusBar() is false, the color comes from the current theme's
        // statusBarColor attribute, so it follows the theme set in onCreate.
        if (userPreferences.useBlackStatusBar()) {
            window.statusBarColor = Color.BLACK
        } else {
            window.statusBarColor = ThemeUtils.getThemeColor(this, android.R.attr.statusBarColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, since userPreferences is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        ViewUtils.getContextAppComponent(this).inject(this)
        currentTheme = userPreferences.useTheme()
        when (currentTheme) {
            AppTheme.LIGHT -> {
                setTheme(R.style.Theme_SettingsTheme)
                window.setBackgroundDrawable(ColorDrawable(ThemeUtils.getThemeColor(this, R.attr.colorPrimary)))
            }
            AppTheme.DARK -> {
                setTheme(R.style.Theme_SettingsTheme_Dark)
                window.setBackgroundDrawable(ColorDrawable(ThemeUtils.getThemeColor(this, R.attr.colorPrimaryDark)))
            }
            AppTheme.BLACK -> {
                setTheme(R.style.Theme_SettingsTheme_Black)
                window.setBackgroundDrawable(ColorDrawable(ThemeUtils.getThemeColor(this, R.attr.colorPrimaryDark)))
            }
        }
        // setTheme runs before super.onCreate so the chosen style is in place before any view is
        // created.
        super.onCreate(savedInstanceState)
        applyStatusBarColor()
    }

    /**
     * Final, so subclasses cannot skip the check. Example: applied theme LIGHT, stored theme now
     * DARK, so recreate reruns onCreate and sets Theme_SettingsTheme_Dark.
     */
    final override fun onResume() {
        super.onResume()
        applyStatusBarColor()
        if (userPreferences.useTheme() != currentTheme) {
            recreate()
        }
    }

}
