package io.browser.xbrowsers.browser.core.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Patterns
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import app.browser.util.BrowserActivityCallback
import app.browser.util.SpanStripWatcher
import app.browser.util.SwitchFunction1
import app.browser.util.SwitchThunk0
import app.browser.util.ToolbarLayoutListener
import io.browser.xbrowsers.browser.core.tabs.BrowserTab
import io.browser.xbrowsers.browser.core.tabs.TabsModel
import io.browser.xbrowsers.browser.view.SearchView
import java.net.URLEncoder
import ui.binding.BannerBinding
import ui.binding.MainBinding
import ui.binding.ToolbarBinding
import ui.util.ViewUtils

/** The browser screen: toolbar with the search box, the current tab, and the drawers. */
abstract class BrowserActivity : ThemableBrowserActivity() {

    private lateinit var binding: MainBinding

    /** The views of toolbar_content, shown in the toolbar. */
    lateinit var toolbarContent: MainBinding
        private set

    private val tabsModel = TabsModel()

    /** Waits for the Android permissions asked for last; hears whether they were granted. */
    private var deferredAction: ((Boolean) -> Unit)? = null

    fun getBinding(): MainBinding = binding

    fun getTabsModel(): TabsModel = tabsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.coordinatorRoot)
        val toolbar = (binding.toolbarIncludedOrSslStatus as ToolbarBinding).toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarContent = MainBinding.inflateToolbar(layoutInflater)
        toolbar.addView(toolbarContent.root, Toolbar.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(
            ToolbarLayoutListener(toolbar, resources.configuration, this)
        )
        (toolbarContent.rightDrawerOrSearch as SearchView).addTextChangedListener(SpanStripWatcher())
        (toolbarContent.rightDrawerOrSearch as SearchView).setOnEditorActionListener { view, _, _ ->
            SwitchFunction1(this, 0).invoke(view.text.toString())
            true
        }
        (toolbarContent.searchInterfaceOrRefresh as ImageView).setOnClickListener {
            BrowserActivityCallback(1, this).invoke(tabsModel.getCurrentTab()?.webView?.url.orEmpty())
        }
        showTab(tabsModel.newTab(this))
    }

    /** Shows [tab] in content_frame in place of the one shown before. */
    fun showTab(tab: BrowserTab) {
        val contentFrame = (binding.browserContentOrDownloadsBadge as BannerBinding).contentFrame
        contentFrame.removeAllViews()
        ViewUtils.detachFromParent(tab.webView)
        contentFrame.addView(tab.webView)
    }

    /** Asks Android for [permissions]; [action] hears once whether they were granted. */
    fun requestAndroidPermissions(permissions: Array<String>, action: (Boolean) -> Unit) {
        deferredAction = action
        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            BrowserActivityCallback(0, this).invoke(granted)
            // Denied: the waiting action hears false and nothing stays waiting.
            if (!granted) deferredAction?.let { deferredAction = null; SwitchThunk0(it, 2).invoke() }
        }
    }

    /** The permissions asked for were granted: what waited for them runs. */
    fun onGranted() {
        SwitchThunk0(this, 0).invoke()
    }

    companion object {
        private const val PERMISSIONS_REQUEST = 1
        private const val SEARCH_URL = "https://www.google.com/search?q="

        /** Opens the address typed in the search box in the current tab, or a web search for other text. */
        @JvmStatic
        fun handleText(activity: BrowserActivity, text: String) {
            val url = if (URLUtil.isValidUrl(text) || Patterns.WEB_URL.matcher(text).matches()) URLUtil.guessUrl(text)
            else SEARCH_URL + URLEncoder.encode(text, "UTF-8")
            activity.tabsModel.getCurrentTab()?.webView?.loadUrl(url)
        }

        /** Runs the action that waits, once, telling it the permissions were granted. */
        @JvmStatic
        fun runDeferredAction(activity: BrowserActivity) {
            val action = activity.deferredAction
            activity.deferredAction = null
            action?.invoke(true)
        }

        /** A click on the toolbar puts the search box in focus for a new address. */
        @JvmStatic
        fun onToolbarClick(activity: BrowserActivity) {
            val search = activity.toolbarContent.rightDrawerOrSearch as SearchView
            search.requestFocus()
            search.selectAll()
        }
    }
}
