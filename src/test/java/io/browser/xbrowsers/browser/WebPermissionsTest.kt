/*
 * Drives the current tab's WebChromeClient with page permission requests and checks how the
 * browser answers them, through its own prompt dialog and through Android runtime permission
 * requests. Each test builds a Request whose grant and deny record the answer as text. It hands
 * the Request to onPermissionRequest, clicks a prompt button and idles the main looper before
 * asserting. The tests expect a host that was granted once to be answered again without a new
 * prompt while the matching Android permission holds. Android's own result reaches the browser
 * through onRequestPermissionsResult on the activity.
 */
package io.browser.xbrowsers.browser

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import app.webview.compat.WebViewFeature
import app.webview.compat.isFeatureSupported
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPermissionsTest {
    /**
     * Built anew for each test, since JUnit creates a fresh test instance per method; the first
     * tab's WebView carries the chrome client under test.
     */
    private val activity = Robolectric.buildActivity(MainBrowserActivity::class.java).setup().get()
    private val webView = activity.getTabsModel().getCurrentTab()!!.webView

    /**
     * answer stays null until the browser grants or denies, so a null answer means the request is
     * still waiting; grant records the resources it was handed, joined with commas, so a test sees
     * exactly what was granted.
     */
    private class Request(private val host: String, private vararg val res: String) : PermissionRequest() {
        var answer: String? = null
        override fun getOrigin(): Uri = Uri.parse("https://$host/")
        override fun getResources(): Array<String> = arrayOf(*res)
        override fun grant(resources: Array<out String>) { answer = "grant " + resources.joinToString() }
        override fun deny() { answer = "deny" }
    }

    /**
     * Sends the request straight to the tab's chrome client and returns it, so the test can read
     * its answer afterwards.
     */
    private fun request(host: String, vararg res: String) = Request(host, *res).also { webView.webChromeClient!!.onPermissionRequest(it) }

    /**
     * Clicks a button on the newest AlertDialog and idles the main looper so work posted by the
     * click runs, then dismisses the dialog in case the click left it open.
     */
    private fun answerPrompt(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dismiss()
    }

    @Test
    fun promptsOncePerHostAndGrantsAgainWhilePermissionsHold() {
        // With CAMERA already granted to the app, a yes on the prompt must grant the page at once,
        // without an Android permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val first = request("a.test", PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        answerPrompt(DialogInterface.BUTTON_POSITIVE)
        assertEquals("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, first.answer)

        // A second request from the same host must reuse the earlier answer: the latest dialog is
        // still the same object, so no new prompt was shown.
        val prompt = ShadowDialog.getLatestDialog()
        val again = request("a.test", PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        assertEquals(prompt, ShadowDialog.getLatestDialog())
        assertEquals(first.answer, again.answer)

        // Once CAMERA is revoked, the remembered host answer is not enough, and the request is
        // left unanswered while Android is asked again.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        assertNull(request("a.test", PermissionRequest.RESOURCE_VIDEO_CAPTURE).answer)
    }

    @Test
    fun deniedPromptDeniesAndResourcesMapToAndroidPermissions() {
        // Answering no denies the page without asking Android for anything.
        assertEquals("deny", request("b.test", PermissionRequest.RESOURCE_AUDIO_CAPTURE).also {
            answerPrompt(DialogInterface.BUTTON_NEGATIVE)
        }.answer)

        // Audio capture plus MIDI sysex maps to RECORD_AUDIO and MODIFY_AUDIO_SETTINGS, and the
        // page stays unanswered until onRequestPermissionsResult reports both as granted (0 is
        // PERMISSION_GRANTED).
        val audio = request("c.test", PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_MIDI_SYSEX)
        answerPrompt(DialogInterface.BUTTON_POSITIVE)
        assertNull(audio.answer)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet()
        assertEquals(setOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS), asked)
        activity.onRequestPermissionsResult(1, asked.toTypedArray(), intArrayOf(0, 0))
        assertTrue(audio.answer!!.startsWith("grant "))

        // Protected media ID needs no Android permission, so a yes on the prompt grants it
        // straight away.
        val media = request("d.test", PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
        answerPrompt(DialogInterface.BUTTON_POSITIVE)
        assertEquals("grant " + PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, media.answer)
    }

    @Test
    fun androidDenialDeniesThePageAndNothingStaysWaiting() {
        val audio = request("e.test", PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        answerPrompt(DialogInterface.BUTTON_POSITIVE)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // One of the two Android permissions denied (-1) must deny the whole page request; a later
        // all-granted result then leaves it denied, so the request was not kept waiting.
        activity.onRequestPermissionsResult(1, asked, intArrayOf(0, -1))
        assertEquals("deny", audio.answer)
        activity.onRequestPermissionsResult(1, asked, intArrayOf(0, 0))
        assertEquals("deny", audio.answer)
    }

    @Test
    fun featuresAreSupportedOnThisLevel() {
        // Every WebViewFeature value must report itself supported on the SDK level Robolectric
        // runs this test at.
        assertTrue(WebViewFeature.values().all { it.isFeatureSupported() })
    }
}
