/*
 * Checks small view helpers: the image flip animation's timing and drawable swap, the ease
 * interpolator's curve, detaching a view from its parent, and equality of bookmark view models.
 * The flip test sets the animation's clock by hand and samples it at fixed times, so the results
 * don't depend on frame timing.
 */
package io.browser.xbrowsers.browser

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import animation.ImageFlipAnimator
import bookmarks.BookmarkViewModel
import interpolator.EaseInterpolator
import model.Bookmark
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun flipTurnsSwapsOnceAndTurnsBack() {
        val image = ImageView(context)
        // The flip runs for 300 ms with an accelerate-decelerate interpolator, as the next two
        // asserts show.
        val flip = ImageFlipAnimator.create(image, android.R.drawable.star_on)
        assertEquals(300L, flip.duration)
        assertTrue(flip.interpolator is AccelerateDecelerateInterpolator)
        // The animation must be initialized before getTransformation. The 1×1 sizes are enough
        // because only rotation and the drawable are checked.
        flip.initialize(1, 1, 1, 1)
        // With start time 0, the sample times are elapsed milliseconds: 75 is a quarter and 225
        // three quarters of the 300 ms run.
        flip.startTime = 0
        flip.getTransformation(75, Transformation())
        // Before the midpoint the image is cleared and turning toward 90 degrees. After it, the
        // new drawable is set and the rotation returns from -90.
        assertNull(image.drawable)
        assertTrue(image.rotationY in 0f..90f)
        flip.getTransformation(225, Transformation())
        assertEquals(android.R.drawable.star_on, shadowOf(image.drawable).createdFromResId)
        assertTrue(image.rotationY in -90f..0f)
        // A drawable set after the swap survives to the end, so the swap happens only once.
        image.setImageResource(android.R.drawable.star_off)
        flip.getTransformation(300, Transformation())
        assertEquals(android.R.drawable.star_off, shadowOf(image.drawable).createdFromResId)
        assertEquals(0f, image.rotationY, 0.01f)
    }

    @Test
    fun easeFollowsTheCssCurve() {
        val ease = EaseInterpolator()
        assertEquals(0f, ease.getInterpolation(0f), 0.001f)
        // CSS ease is cubic-bezier(0.25, 0.1, 0.25, 1); at input 0.5 it gives about 0.8024.
        assertEquals(0.8024f, ease.getInterpolation(0.5f), 0.01f)
        assertEquals(1f, ease.getInterpolation(1f), 0.001f)
    }

    @Test
    fun detachFromParentRemovesTheView() {
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        ViewUtils.detachFromParent(child)
        assertNull(child.parent)
        assertEquals(0, parent.childCount)
        // A null view is accepted without throwing.
        ViewUtils.detachFromParent(null)
    }

    @Test
    fun bookmarkModelsEqualByBookmarkAndIcon() {
        val a = BookmarkViewModel(Bookmark("https://a.test", "A"))
        val b = BookmarkViewModel(Bookmark("https://a.test", "A"))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        // The icon takes part in equality, so giving only one model an icon makes the two unequal.
        b.icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertNotEquals(a, b)
        assertNotEquals(a, BookmarkViewModel(Bookmark("https://b.test", "A")))
    }
}
