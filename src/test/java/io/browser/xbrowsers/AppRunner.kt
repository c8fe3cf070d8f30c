/*
 * Launches one activity under Robolectric and dumps its visible view hierarchy as indented text,
 * plus a PNG of the decor view, for inspection rather than assertion. start resolves the intent,
 * builds and idles the activity, then passes the decor view to print, which walks the tree
 * depth-first.
 */
package io.browser.xbrowsers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host: Robolectric creates App from the manifest, then this starts the activity
 * named by -Dactivity (default: the launcher), prints its view tree and writes target/screen.png.
 * Not a test: surefire runs it only when named (-Dtest=AppRunner).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An empty or missing property becomes null, so the launcher intent is used. If neither
        // yields an intent, the run fails with a message.
        val intent = System.getProperty("activity").orEmpty().ifEmpty { null }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        println("Application: ${app.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Lets posted startup and layout work finish before the tree is read and drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        print(root, 0)
        // Width and height are clamped to at least 1 because createBitmap rejects zero, which a
        // view with no layout would report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the file lands under the working directory of the run.
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }

    private fun print(view: View, depth: Int) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or below, such as View.NO_ID, are skipped. Ids with no resource entry fail the
        // lookup, which becomes null instead of throwing.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // For example, a visible TextView with id title and text Hi at depth 2 prints as four
        // spaces, then TextView #title "Hi".
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
