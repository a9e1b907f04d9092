package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import applock.lockapps.fingerprint.password.applocker.SplashActivity

/** When the splash's first animation ends, plays the intro and starts the next animation. */
class ItemNode(val activity: SplashActivity, val next: Animator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.binding.lottieIntro.playAnimation()
        next.start()
    }
}
