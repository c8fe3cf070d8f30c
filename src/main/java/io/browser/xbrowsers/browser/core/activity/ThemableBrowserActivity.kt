package io.browser.xbrowsers.browser.core.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the browser's screens; they take the app's theme from the manifest. */
abstract class ThemableBrowserActivity : AppCompatActivity()
