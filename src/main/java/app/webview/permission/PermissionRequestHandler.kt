/*
 * Decides whether a webpage's WebView permission request is granted, remembering per host which
 * webkit resources the user approved. A new request is compared with that record: if every
 * resource was approved before, only the matching Android permissions are rechecked; otherwise the
 * user is prompted through a PermissionResponseCallback, whose answer comes back into handleGrant.
 */
package app.webview.permission

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import android.webkit.PermissionRequest

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PermissionRequestHandler {
    /**
     * Host to approved webkit resources; entries only grow and last as long as this handler.
     */
    private val grantedResources: MutableMap<String, HashSet<String>> = mutableMapOf()

    /**
     * Video capture needs CAMERA and audio capture needs RECORD_AUDIO and MODIFY_AUDIO_SETTINGS,
     * while any other resource adds none; a request for both video and audio yields three
     * permissions.
     */
    private fun getRequiredAndroidPermissionsFromWebResource(resources: Array<out String>): HashSet<String> {
        return resources.flatMap { webkitResource ->
            when (webkitResource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> listOf(
                    Manifest.permission.CAMERA
                )
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> listOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                )
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> listOf()
                PermissionRequest.RESOURCE_MIDI_SYSEX -> listOf()
                else -> listOf()
            }
        }.toHashSet()
    }

    /**
     * Only a positive result is recorded, so a denial does not stop the same host being prompted
     * again later.
     */
    fun handleGrant(
        host: String,
        resources: Array<out String>,
        permissionRequest: PermissionRequest,
        result: Boolean
    ) {
        if (result) {
            val entry = grantedResources[host]
            // Merges into an existing host set, or starts one from these resources.
            entry?.addAll(resources)
                ?: run { grantedResources[host] = resources.toHashSet() }

            permissionRequest.grant(resources)
        } else permissionRequest.deny()
    }

    fun handleRequest(permissionRequest: PermissionRequest, view: WebView2) {
        // Origins without a host all share the empty-string entry.
        val host = permissionRequest.origin.host ?: ""
        val resources = permissionRequest.resources

        // Computed up front because both branches check these Android permissions.
        val androidPermissions =
            getRequiredAndroidPermissionsFromWebResource(permissionRequest.resources)

        val previousHandledResources =
            grantedResources[host]

        // if the user previously granted a webkit resource, we should
        // continue using it the whole session, but first need to check
        // if matching Android-permission is still granted by the user.
        if (previousHandledResources != null && previousHandledResources.containsAll(resources.toList())) {
            // If the Android check fails, the request is denied.
            view.checkPermissions(androidPermissions) { granted ->
                if (granted) permissionRequest.grant(resources) else permissionRequest.deny()
            }
        } else {
            // WebPage did not request those resources before
            // so we should prompt user for permissions
            view.requestPermissions(
                host,
                resources,
                PermissionResponseCallback(
                    view = view,
                    requiredPermissions = androidPermissions,
                    permissionRequest = permissionRequest,
                    handler = this,
                    host = host,
                    resources = resources
                )
            )
        }
    }
}
