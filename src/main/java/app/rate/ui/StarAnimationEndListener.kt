package app.rate.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** When the last star of the burst has settled, the burst stars leave the dialog. */
class StarAnimationEndListener(private val dialog: RateDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        for (star in listOf(dialog.burstStar1, dialog.burstStar2, dialog.burstStar3, dialog.burstStar4, dialog.burstStar5)) {
            star?.visibility = View.INVISIBLE
        }
    }
}
