/*
 * Builds a FlipImageAnimation that runs for 300 ms with ease-in-out timing and returns it without
 * starting it.
 */
package animation

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

object ImageFlipAnimator {
    @JvmStatic
    fun create(imageView: ImageView, imageResId: Int): FlipImageAnimation {
        val flipAnimation = FlipImageAnimation(imageView, imageResId)
        flipAnimation.apply {
            duration = 300
            interpolator =
                AccelerateDecelerateInterpolator()
        }
        return flipAnimation
    }
}
