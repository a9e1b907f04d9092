/*
 * Copies each animator frame's float value into the overlay's highlight progress and invalidates
 * it, so the cut-out redraws.
 */
package guide

import android.animation.ValueAnimator

class OverlayAnimatorUpdate(val overlay: GuideOverlay) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        overlay.highlight.progress = value
        overlay.highlight.invalidate()
    }
}
