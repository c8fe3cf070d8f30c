package io.browser.xbrowsers.browser.core.tabs

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.webview.permission.PermissionRequestHandler
import app.webview.permission.WebView2
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** A tab: its page, whose permission requests go through a [PermissionRequestHandler]. */
class BrowserTab(activity: BrowserActivity) {
    val webView = WebView2(activity)
    private val permissionRequestHandler = PermissionRequestHandler()

    init {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                permissionRequestHandler.handleRequest(request, webView)
            }
        }
    }

    fun refresh() = webView.reload()
}
