/*
 * Maps animation time through a cubic Bezier curve with control points (0.25, 0.1) and (0.25, 1),
 * handing the work to PathInterpolatorCompat.
 */
package interpolator

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

class EaseInterpolator : Interpolator {
    private val interpolator: Interpolator =
        PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)

    override fun getInterpolation(input: Float): Float {
        return interpolator.getInterpolation(input)
    }
}
