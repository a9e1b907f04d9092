package tip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.talvelor.applock.home.dialog.RequirePermissionTipDialog

/** Replays the tip dialog's animation after a pause while the dialog shows. */
class TipDialogAnimationListener(val dialog: RequirePermissionTipDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val lottie = dialog.binding?.animationView ?: return
        lottie.postDelayed({ if (dialog.isShowing) lottie.playAnimation() }, 1000L)
    }
}
