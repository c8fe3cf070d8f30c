package g9

import android.webkit.WebView

import io.browser.xbrowsers.browser.core.activity.BrowserActivity

// An action the browser runs on its web view (ViewUtils clears all web storage with it).
interface WebViewAction {
    fun run(view: WebView?, context: BrowserActivity)
}
