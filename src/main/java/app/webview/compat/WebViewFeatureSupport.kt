/*
 * Reports whether a WebView feature is usable: cookie blocking and WebRTC always, full incognito
 * only from API level P upward.
 */
package app.webview.compat

import android.os.Build

fun WebViewFeature.isFeatureSupported(): Boolean =
    when (this) {
        WebViewFeature.THIRD_PARTY_COOKIE_BLOCKING, WebViewFeature.WEB_RTC -> {
            true
        }
        WebViewFeature.FULL_INCOGNITO -> {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }
    }
