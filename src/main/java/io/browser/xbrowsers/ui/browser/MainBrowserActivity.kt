package io.browser.xbrowsers.ui.browser

import android.os.Bundle
import app.listeners.ActionClickRouter
import com.applovin.exoplayer2.i.n_2
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import preferences.UserPreferences
import ui.binding.ToolbarBinding

/** The app's launcher: the browser screen with its downloads button. */
class MainBrowserActivity : BrowserActivity() {

    private val userPreferences by lazy { UserPreferences(this) }

    /** The user's settings. */
    fun userPreferences(): UserPreferences = userPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarContent.drawerLayoutOrDownloadsButton.setOnClickListener(ActionClickRouter(this, 5))
        (getBinding().toolbarIncludedOrSslStatus as ToolbarBinding).toolbar.setOnClickListener(ActionClickRouter(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Applies the cookie setting each time, so a change made in settings holds on return.
        n_2(this, 0).run()
    }
}
