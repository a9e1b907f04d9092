/*
 * Plain holder for one scale animation's progress; it starts with animating set to true and an
 * accelerate-decelerate interpolator ready to use.
 */
package app.lock.hideapp

import android.view.animation.AccelerateDecelerateInterpolator

class ScaleAnimState {
    var animating: Boolean = true
    var startTime: Long = 0
    var startScale: Float = 0f
    var targetScale: Float = 0f
    val interpolator: AccelerateDecelerateInterpolator =
        AccelerateDecelerateInterpolator()
}
