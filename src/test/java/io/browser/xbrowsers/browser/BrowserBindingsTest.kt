/*
 * Inflates the main and toolbar layouts through the binding classes and checks that each binding
 * field refers to the view with the matching id. It then checks that BannerBinding.bind names a
 * missing child by its full resource name. The fields with Or in their names hold different views
 * depending on which inflate method built the binding, so the test casts or type-checks them per
 * layout.
 */
package io.browser.xbrowsers.browser

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.zipoapps.ads.PhShimmerBannerAdView
import io.browser.xbrowsers.R
import io.browser.xbrowsers.browser.icon.TabCountView
import io.browser.xbrowsers.browser.view.SearchView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.BannerBinding
import ui.binding.MainBinding
import ui.binding.SearchBarBinding
import ui.binding.ToolbarBinding

@RunWith(RobolectricTestRunner::class)
class BrowserBindingsTest {
    /**
     * An AppCompat theme is set on the application before inflating, so the AppCompat widgets in
     * the layouts can inflate.
     */
    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
    }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun mainLayoutsBindTheirViews() {
        val main = MainBinding.inflate(inflater)
        val root = main.coordinatorRoot
        assertEquals(root.findViewById(R.id.content_frame), (main.browserContentOrDownloadsBadge as BannerBinding).contentFrame)
        assertEquals(root.findViewById(R.id.search_query), (main.searchInterfaceOrRefresh as SearchBarBinding).searchQuery)
        assertEquals(root.findViewById(R.id.toolbar), (main.toolbarIncludedOrSslStatus as ToolbarBinding).toolbar)
        assertEquals(root.findViewById(R.id.right_drawer), main.rightDrawerOrSearch)

        // inflateToolbar fills the same MainBinding type from the toolbar layout, so the shared
        // fields now hold a SearchView, a TabCountView and the downloads button.
        val toolbar = MainBinding.inflateToolbar(inflater)
        assertTrue(toolbar.rightDrawerOrSearch is SearchView)
        assertTrue(toolbar.uiLayoutOrTabCount is TabCountView)
        assertEquals(toolbar.root.findViewById(R.id.downloads_btn), toolbar.drawerLayoutOrDownloadsButton)
    }

    @Test
    fun aMissingViewIsNamed() {
        val layout = ConstraintLayout(context)
        layout.addView(PhShimmerBannerAdView(context).apply { id = R.id.banner })
        // Only the banner is present, so bind fails on content_frame. Adding that view lets the
        // same call succeed.
        val error = assertThrows(NullPointerException::class.java) { BannerBinding.bind(layout) }
        assertEquals("Missing required view with ID: io.browser.xbrowsers:id/content_frame", error.message)
        layout.addView(FrameLayout(context).apply { id = R.id.content_frame })
        BannerBinding.bind(layout)
    }
}
