package app.hideapp.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * Kind 0 runs when the tap on the hide-app button ends (350 ms after the ripple): the guide text
 * and the second top frame fade out; GuideDelayedStep shows them again before the guide restarts.
 */
class GuideStepRunnable(private val dialog: AldaZaDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) return
        val textFadeOut = ObjectAnimator.ofFloat(dialog.binding.viewTextCaption, "alpha", 1f, 0f).also {
            it.addListener(EndHideGuideTextListener(dialog))
            it.duration = 250L
        }
        val frameFadeOut = ObjectAnimator.ofFloat(dialog.binding.viewTopBtnBg2, "alpha", 1f, 0f).also {
            it.addListener(EndHideGuideFrameTwoListener(dialog))
            it.duration = 250L
        }
        AnimatorSet().also {
            it.play(textFadeOut).with(frameFadeOut)
            it.start()
        }
    }
}
