package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Starts the splash's last animation when this one ends (and not when it is cancelled). */
class EndIconUtils(val next: Animator) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            next.start()
        }
    }
}
