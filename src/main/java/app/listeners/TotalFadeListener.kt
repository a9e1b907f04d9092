/*
 * Drives the second overlay's alpha from each Float frame of the fade that refreshTotal starts
 * above 500 MB.
 */
package app.listeners

import android.animation.ValueAnimator
import com.talvelor.clean.removejunk.RemoveJunkActivity

class TotalFadeListener(val activity: RemoveJunkActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.mViewBinding.secondOverlayView.alpha = valueAnimator.animatedValue as Float
    }
}
