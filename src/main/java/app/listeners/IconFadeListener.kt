/*
 * Copies each animated Float into the first overlay's alpha, so the animator must produce Floats
 * or the cast fails.
 */
package app.listeners

import android.animation.ValueAnimator
import com.talvelor.clean.removejunk.RemoveJunkActivity

class IconFadeListener(private val activity: RemoveJunkActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.mViewBinding.firstOverlayView.alpha = valueAnimator.animatedValue as Float
    }
}
