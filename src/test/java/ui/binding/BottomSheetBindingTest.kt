/*
 * Checks, under Robolectric with a Material theme, that BottomSheetDownloadsBinding and
 * BottomSheetOptionsBinding bind views with the expected ids, and that each throws a
 * NullPointerException naming a required view that the without helper removed from its layout.
 */
package ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import io.browser.xbrowsers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetBindingTest {
    private val context: Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val parent = FrameLayout(context)

    /** Inflates as usual, then drops the view with [missing] from the layout. */
    private fun without(missing: Int) = object : LayoutInflater(context) {
        // Returning this keeps the view-removing inflate in use if the inflater is cloned for
        // another context.
        override fun cloneInContext(newContext: Context) = this
        override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            val view = LayoutInflater.from(context).inflate(resource, root, attachToRoot)
            // Removes the view from its direct parent, so nested views can be dropped too. If the
            // id is absent, !! throws a NullPointerException that assertThrows also accepts,
            // leaving only the message check to fail.
            view.findViewById<View>(missing)!!.let { (it.parent as ViewGroup).removeView(it) }
            return view
        }
    }

    @Test
    fun sheetsHoldTheirViews() {
        val inflater = LayoutInflater.from(context)
        val downloads = BottomSheetDownloadsBinding.inflate(inflater, parent)
        assertEquals(R.id.switchPrivate, downloads.switchPrivate.id)
        // The id is declared in the AppLovin SDK's R class, not the app's.
        assertEquals(com.applovin.sdk.R.id.progress_circular, downloads.progressCircular.id)
        assertEquals(downloads.root, downloads.videoTitle.parent)
        val options = BottomSheetOptionsBinding.inflate(inflater, parent)
        assertEquals(listOf(R.id.playOption, R.id.shareOption, R.id.deleteOption),
            listOf(options.playOption.id, options.shareOption.id, options.deleteOption.id))
    }

    @Test
    fun missingViewIsNamed() {
        val downloads = assertThrows(NullPointerException::class.java) {
            BottomSheetDownloadsBinding.inflate(without(R.id.txtDownloadAs), parent)
        }
        // The message carries the full resource name of the removed view, in package:type/entry
        // form.
        assertEquals("Missing required view with ID: io.browser.xbrowsers:id/txtDownloadAs", downloads.message)
        val options = assertThrows(NullPointerException::class.java) {
            BottomSheetOptionsBinding.inflate(without(R.id.shareOption), parent)
        }
        assertEquals("Missing required view with ID: io.browser.xbrowsers:id/shareOption", options.message)
    }
}
