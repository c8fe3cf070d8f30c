package g9

import android.webkit.WebView

import io.browser.xbrowsers.browser.core.activity.BrowserActivity

// An action the browser runs on its web view (ViewUtils clears all web storage with it).
interface a_2 {
    fun d(view: WebView?, context: BrowserActivity)
}
