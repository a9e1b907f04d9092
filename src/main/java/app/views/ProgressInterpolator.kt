/*
 * Maps animation time so that progress rushes to 70% in the first fifth of the run and then creeps
 * toward 98% without ever reaching 100%.
 */
package app.views

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator

class ProgressInterpolator : TimeInterpolator {
    private val accelerator = AccelerateDecelerateInterpolator()
    override fun getInterpolation(progress: Float): Float {
        return when {
            progress <= 0.2f -> {
                // For example, 0.1 gives t = 0.5, eased to 0.5, which scales to 0.35.
                var t = progress / 0.2f
                t = accelerator.getInterpolation(t)
                t *= 0.7f
                t
            }
            progress <= 1.0f -> {
                // For example, 0.6 gives t = 0.5, eased to 0.5, which becomes 0.14 + 0.7 = 0.84.
                // An input of 1.0 yields 0.98.
                var t = (progress - 0.2f) / (1.0f - 0.2f)
                t = accelerator.getInterpolation(t)
                t *= 0.28f
                t += 0.7f
                t
            }
            else -> {
                0.98f
            }
        }
    }
}
