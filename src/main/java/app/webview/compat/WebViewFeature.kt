package app.webview.compat

/** WebView features whose support depends on the platform. */
enum class WebViewFeature {
    THIRD_PARTY_COOKIE_BLOCKING,
    WEB_RTC,
    FULL_INCOGNITO,
}
