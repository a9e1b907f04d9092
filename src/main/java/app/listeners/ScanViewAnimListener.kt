/*
 * Goes with the first fade: the second overlay becomes visible when the fade starts, and the first
 * overlay is set GONE when it ends, including after a cancel.
 */
package app.listeners

import android.animation.Animator
import android.view.View
import com.talvelor.clean.removejunk.RemoveJunkActivity

class ScanViewAnimListener(private val activity: RemoveJunkActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.mViewBinding.secondOverlayView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.mViewBinding.firstOverlayView.visibility = View.GONE
    }
}
