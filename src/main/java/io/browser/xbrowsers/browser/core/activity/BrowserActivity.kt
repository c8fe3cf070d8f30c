package io.browser.xbrowsers.browser.core.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import app.browser.util.BrowserActivityCallback
import app.browser.util.SwitchFunction1
import app.browser.util.ToolbarLayoutListener
import io.browser.xbrowsers.browser.core.tabs.BrowserTab
import io.browser.xbrowsers.browser.core.tabs.TabsModel
import io.browser.xbrowsers.browser.view.SearchView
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

    /** Waits for the Android permissions asked for last. */
    private var deferredAction: (() -> Unit)? = null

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

    /** Asks Android for [permissions]; [action] runs once they are granted. */
    fun requestAndroidPermissions(permissions: Array<String>, action: () -> Unit) {
        deferredAction = action
        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST) {
            BrowserActivityCallback(0, this).invoke(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            )
        }
    }

    /** The permissions asked for were granted: what waited for them runs. */
    fun onGranted() {
        runDeferredAction(this)
    }

    companion object {
        private const val PERMISSIONS_REQUEST = 1

        /** Opens the text typed in the search box in the current tab. */
        @JvmStatic
        fun handleText(activity: BrowserActivity, text: String) {
            activity.tabsModel.getCurrentTab()?.webView?.loadUrl(URLUtil.guessUrl(text))
        }

        /** Runs the action that waits, once. */
        @JvmStatic
        fun runDeferredAction(activity: BrowserActivity) {
            val action = activity.deferredAction
            activity.deferredAction = null
            action?.invoke()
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
