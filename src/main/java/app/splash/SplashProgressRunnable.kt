/*
 * Runs a five-second progress animation from 0 to 1 on the splash bar, stores it on the view, and
 * updates the bar through GradientProgressAnimator.
 */
package app.splash

import android.animation.ValueAnimator
import app.views.GradientProgressAnimator
import app.views.ProgressInterpolator
import applock.lockapps.fingerprint.password.applocker.SplashActivity

class SplashProgressRunnable(val activity: SplashActivity) :
    Runnable {
    override fun run() {
        val progressView = activity.binding.progressBar
        // A bar that is detached or not yet laid out gets no animator.
        if (progressView.width <= 0 || !progressView.isAttachedToWindow) {
            return
        }
        val progressAnimator = ValueAnimator.ofFloat(0f, 1f)
        progressView.progressAnimator = progressAnimator
        progressAnimator.duration = 5000
        progressAnimator.interpolator = ProgressInterpolator()
        progressAnimator.addUpdateListener(GradientProgressAnimator(progressView))
        progressAnimator.start()
    }
}
