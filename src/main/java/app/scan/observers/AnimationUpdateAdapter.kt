/*
 * Bridges a ValueAnimator to a plain Int callback: each frame's animated value is cast to Int and
 * passed on.
 */
package app.scan.observers

import android.animation.ValueAnimator

// Adapter for value animator
class AnimationUpdateAdapter(private val onValueChanged: (Int) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        onValueChanged(value)
    }
}
