/*
 * End listener for the ripple's hide animation: it zeroes both progress values, redraws, hides the
 * host dialog's starRipple, and marks the stars as shown.
 */
package ripple.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.rate.ui.RateRippleCallback
import app.tool360.rate.widget.StarRippleView

class RippleHideListener(
    private val view: StarRippleView,
    private val host: RateRippleCallback
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.primaryProgress = 0F
        view.secondaryProgress = 0F
        view.invalidate()
        val dialog = host.dialog
        dialog.starRipple?.visibility = View.GONE
        dialog.starsShown = true
        // The running flag is set back to true only once the hide has finished.
        view.running = true
    }
}
