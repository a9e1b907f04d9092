/*
 * Drives a GradientProgressBar from a ValueAnimator by redrawing its gradient fill to the animated
 * fraction of its width, and updates the percent label of a SplashActivity through the bar's
 * progress callback.
 */
package app.views

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import app.callback.PrivateHelper
import app.util4.ResourceUtil
import applock.lockapps.fingerprint.password.applocker.R
import applock.lockapps.fingerprint.password.applocker.SplashActivity
import com.talvelor.bases.widge.GradientProgressBar
import media.codec.ProgressCallback

internal class GradientProgressAnimator(private val progressBar: GradientProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The value is used as a fraction of the width: 0.5 on a 400 px bar gives a 200 px fill.
        val progressPercent = valueAnimator.animatedValue as Float
        progressBar.run {
            // With no colors, or at zero or below, the fill and shader are left as they were.
            if (gradientColors != null && !(progressPercent <= 0f)) {
                progressWidth = width * progressPercent
                // In RTL the gradient runs from the fill's end back to x = 0, so the color stops
                // are reversed along the x axis.
                progressGradient = if (isRtl) {
                    LinearGradient(progressWidth, 0f, 0f, 0f, gradientColors!!, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                } else {
                    LinearGradient(0f, 0f, progressWidth, 0f, gradientColors!!, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                }
                progressPaint.shader = progressGradient
                invalidate()
            }
            // The callback must be a ProgressCallback whose owner is a SplashActivity. The label
            // shows the truncated percent, so 0.456 shows as 45.
            mProgressCallback?.let {
                ((it as ProgressCallback).owner as SplashActivity).run {
                    binding.progressText.text = ResourceUtil.getFormattedString(
                        R.string.loading_with_percent,
                        (progressPercent * 100).toInt().toString() + PrivateHelper.decodeString("", "")
                    )
                }
            }
        }
    }
}
