package app.hideapp.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * Kind 0 is the launcher guide's closing step, 700 ms after the launcher is picked: the content
 * fades out over the guide section, the guide layout grows back in place of the panel, the guide
 * text and second frame fade in, and the guide note's end restarts the guide (ViewActionRunnable).
 */
class GuideDelayedStep(private val dialog: AldaZaDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) return
        val binding = dialog.binding
        val contentFadeOut = ObjectAnimator.ofFloat(binding.viewBottomRight, "alpha", 1f, 0f).also {
            it.addListener(ResetViewOnEndListener(dialog))
            it.duration = 250L
        }
        val guideGrowX = ObjectAnimator.ofFloat(binding.clHeader, "scaleX", 0f, 1f).also {
            it.addListener(ScaleSwapListener(dialog))
            it.duration = 300L
        }
        val guideGrowY = ObjectAnimator.ofFloat(binding.clHeader, "scaleY", 0f, 1f).also {
            it.duration = 300L
        }
        val textFadeIn = ObjectAnimator.ofFloat(binding.viewTextCaption, "alpha", 0f, 1f).also {
            it.addListener(StartShowGuideTextListener(dialog))
            it.duration = 300L
        }
        val frameFadeIn = ObjectAnimator.ofFloat(binding.viewTopBtnBg2, "alpha", 0f, 1f).also {
            it.addListener(StartShowGuideFrameTwoListener(dialog))
            it.duration = 300L
        }
        val noteFadeIn = ObjectAnimator.ofFloat(binding.viewTouchLine, "alpha", 0f, 1f).also {
            it.addListener(DelayedRunOnEndListener(dialog))
            it.duration = 300L
        }
        // Timeline: content fades 0–250 ms, the guide grows 250–550, text and frame fade in
        // 550–850, the note shows 850–1150; the restart follows 1500 ms later.
        AnimatorSet().also {
            it.play(contentFadeOut)
            it.play(guideGrowX).with(guideGrowY).after(250L)
            it.play(textFadeIn).with(frameFadeIn).after(550L)
            it.play(noteFadeIn).after(850L)
            it.start()
        }
    }
}
