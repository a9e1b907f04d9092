/*
 * The second-stage match for ScanViewAnimListener. It shows the third overlay when the fade begins
 * and sets the second overlay GONE when the fade ends, so only the third overlay is left.
 */
package app.listeners

import android.animation.Animator
import android.view.View
import com.talvelor.clean.removejunk.RemoveJunkActivity

class TotalViewAnimListener(val activity: RemoveJunkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.mViewBinding.thirdOverlayView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.mViewBinding.secondOverlayView.visibility = View.GONE
    }
}
