/*
 * Receives the user's answer to a permission prompt and hands an approval on, after an Android
 * permission check, to handleGrant.
 */
package app.webview.permission

import android.webkit.PermissionRequest

class PermissionResponseCallback(
    val view: WebView2,
    val requiredPermissions: HashSet<String>,
    val permissionRequest: PermissionRequest,
    val handler: PermissionRequestHandler,
    val host: String,
    val resources: Array<String>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A refusal denies at once, with no Android check and nothing recorded.
        if (result) view.checkPermissions(requiredPermissions) { granted ->
            handler.handleGrant(
                host,
                resources,
                permissionRequest,
                granted
            )
        }
        else permissionRequest.deny()
    }
}
