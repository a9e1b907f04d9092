/*
 * Shows the indicator image as the animation starts; at its end it adds a ripple on
 * binding.viewBtnTip2Btn, plays the dialog's pulse animation and queues two more steps on the root
 * view.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import app.util4.ResourceUtil
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.bases.widge.RippleView
import app.lock.listeners.DispatchRunnable

class RippleEndListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.viewIndicatorImage.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        with(dialog) {
            // Both values come from ResourceUtil.getColorRes with fixed resource ids and go
            // straight to addRippleToContainer in this order, followed by maxRadius and the target
            // view.
            val rippleColor = ResourceUtil.getColorRes(2131165382)
            val circleRadius = ResourceUtil.getColorRes(2131165369)
            val maxRadius = 1
            RippleView.addRippleToContainer(
                rippleColor,
                circleRadius,
                maxRadius,
                binding.viewBtnTip2Btn
            )

            AldaZaDialog.playPulseAnimation(dialog)
            // Delays count from the animation end, so GuideDelayedStep(dialog, 0) runs 350 ms
            // after DispatchRunnable(dialog, 1).
            binding.rootView.postDelayed(DispatchRunnable(dialog, 1), 350)
            binding.rootView.postDelayed(GuideDelayedStep(dialog, 0), 700)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
