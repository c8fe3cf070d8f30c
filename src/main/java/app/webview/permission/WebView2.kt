package app.webview.permission

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.browser.util.DialogClickHandler
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

/** The tab's WebView; asks the user and Android for what its pages request. */
class WebView2(context: Context) : WebView(context) {

    /** Calls back whether every one of [permissions] is held, asking Android for the missing ones. */
    fun checkPermissions(permissions: HashSet<String>, callback: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) callback(true)
        else (context as BrowserActivity).requestAndroidPermissions(missing.toTypedArray(), callback)
    }

    /** Asks the user whether [host] may use [resources]. */
    fun requestPermissions(host: String, resources: Array<String>, callback: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(host)
            .setMessage(resources.joinToString("\n"))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, DialogClickHandler({ callback(true) }, 0))
            .setNegativeButton(android.R.string.cancel, DialogClickHandler({ callback(false) }, 0))
            .show()
    }
}
