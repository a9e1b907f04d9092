/*
 * Shows the bottom-right view as the step animation starts; at its end it hides the top
 * background, connected image and bold text and shows the accessibility image.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * 步骤过渡监听器
 *
 * 开始时显示内容区域，结束时切换各图片与标题的可见性
 */
class StepTransitionListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.viewBottomRight.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        with(dialog) {
            // Every change here uses INVISIBLE or VISIBLE, never GONE, so each view keeps its
            // layout space and nothing around it shifts during the swap.
            binding.viewTopBg.visibility = View.INVISIBLE
            binding.imgAccessibility.visibility = View.VISIBLE
            binding.viewTipSlConnectedImage.visibility = View.INVISIBLE
            binding.viewTextBold.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
