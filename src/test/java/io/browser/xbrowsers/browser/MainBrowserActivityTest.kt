/*
 * Builds the main browser activity and drives it through its views and public entry points. It
 * checks tab display, downloads navigation, search and reload, permission callbacks, address
 * display and landscape toolbar sizing. tab and toolbar are getters, so every read reflects the
 * current tab and the current binding after an action changes them.
 */
package io.browser.xbrowsers.browser

import android.content.res.Configuration
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import app.browser.util.BrowserActivityCallback
import io.browser.xbrowsers.R
import io.browser.xbrowsers.browser.view.SearchView
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import io.browser.xbrowsers.ui.downloads.DownloadsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.binding.BannerBinding
import ui.binding.ToolbarBinding

@RunWith(RobolectricTestRunner::class)
class MainBrowserActivityTest {
    private val activity = Robolectric.buildActivity(MainBrowserActivity::class.java).setup().get()
    /**
     * The !! relies on setup having created a current tab.
     */
    private val tab get() = activity.getTabsModel().getCurrentTab()!!
    private val toolbar: Toolbar get() = (activity.getBinding().toolbarIncludedOrSslStatus as ToolbarBinding).toolbar

    @Test
    fun showsTheCurrentTabAndToolbarContent() {
        val contentFrame = (activity.getBinding().browserContentOrDownloadsBadge as BannerBinding).contentFrame
        assertSame(tab.webView, contentFrame.getChildAt(0))
        // The toolbar content's root is placed directly inside the toolbar.
        assertSame(activity.toolbarContent.root.parent, toolbar)
    }

    @Test
    fun downloadsButtonOpensDownloads() {
        activity.toolbarContent.drawerLayoutOrDownloadsButton.performClick()
        assertEquals(DownloadsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun searchLoadsTextRefreshReloadsToolbarClickFocusesSearch() {
        val search = activity.toolbarContent.rightDrawerOrSearch as SearchView
        // A bare host loads as an http URL with a trailing slash. Text with spaces becomes a
        // search query with the spaces encoded as plus signs.
        search.setText("example.com")
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.com/", shadowOf(tab.webView).lastLoadedUrl)
        search.setText("cats and dogs")
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://www.google.com/search?q=cats+and+dogs", shadowOf(tab.webView).lastLoadedUrl)

        // Kind 1 with an empty string reloads the current tab once.
        BrowserActivityCallback(1, activity).invoke("")
        assertEquals(1, shadowOf(tab.webView).reloadInvocations)

        toolbar.performClick()
        assertTrue(search.hasFocus())
    }

    @Test
    fun grantedPermissionsRunTheDeferredActionOnce() {
        val heard = mutableListOf<Boolean>()
        // Grant result 0 is PERMISSION_GRANTED. The repeated result does not call the action
        // again, so it runs at most once per request.
        activity.requestAndroidPermissions(arrayOf(android.Manifest.permission.CAMERA)) { heard.add(it) }
        activity.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(0))
        activity.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(0))
        assertEquals(listOf(true), heard)
    }

    @Test
    fun searchBoxShowsTheCurrentTabsAddressWhenAPageStarts() {
        // Starting a page in the current tab puts its address in the search box without the
        // scheme.
        tab.webView.webViewClient.onPageStarted(tab.webView, "https://secure.test/a", null)
        assertEquals("secure.test/a", (activity.toolbarContent.rightDrawerOrSearch as SearchView).text.toString())
    }

    @Test
    @Config(qualifiers = "land")
    fun toolbarTakesTheLandscapeHeightInLandscape() {
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.resources.configuration.orientation)
        // The looper is idled and a global layout is dispatched by hand, so layout listeners run
        // before the toolbar's height is read.
        shadowOf(Looper.getMainLooper()).idle()
        toolbar.viewTreeObserver.dispatchOnGlobalLayout()
        val height = activity.resources.getDimensionPixelSize(R.dimen.toolbar_height_landscape)
        assertEquals(height, toolbar.layoutParams.height)
        assertEquals(height, toolbar.minimumHeight)
    }
}
