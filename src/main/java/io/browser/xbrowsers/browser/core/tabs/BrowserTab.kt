/*
 * Builds one tab around a WebView2. The chrome client passes each page permission request to the
 * tab's own handler. The view client writes a newly started page's address into the toolbar search
 * box, but only while this tab is the model's current tab.
 */
package io.browser.xbrowsers.browser.core.tabs

import android.graphics.Bitmap
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.permission.PermissionRequestHandler
import app.webview.permission.WebView2
import io.browser.xbrowsers.browser.core.activity.BrowserActivity
import io.browser.xbrowsers.browser.view.SearchView

/**
 * A tab: its page, whose permission requests go through a [PermissionRequestHandler], and whose address
 * the search box shows while the tab is current.
 */
class BrowserTab(activity: BrowserActivity) {
    val webView = WebView2(activity)
    private val permissionRequestHandler = PermissionRequestHandler()

    init {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                permissionRequestHandler.handleRequest(request, webView)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The identity check keeps a background tab that starts loading a page from
                // overwriting the address shown for the visible tab.
                if (activity.getTabsModel().getCurrentTab() === this@BrowserTab) {
                    (activity.toolbarContent.rightDrawerOrSearch as SearchView).setText(url)
                }
            }
        }
    }

    fun refresh() = webView.reload()
}
