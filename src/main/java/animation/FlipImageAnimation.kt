/*
 * Turns an ImageView about its Y axis from 0 to 90 degrees during the first half, swaps in the new
 * image once at the midpoint, then turns it from -90 back to 0. For example, at 0.75 the angle is
 * -90 + 90 * 0.25 * 2 = -45.
 */
package animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

class FlipImageAnimation(
    private val imageView: ImageView,
    private val image: Int
) : Animation() {

    private var isAnimationHalfCompleted = false

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime < 0.5f) {
            imageView.rotationY = 90 * interpolatedTime * 2
        } else {
            if (!isAnimationHalfCompleted) {
                isAnimationHalfCompleted = true
                imageView.setImageResource(image)
            }
            imageView.rotationY = -90 + 90 * (interpolatedTime - 0.5f) * 2
        }
    }

}
