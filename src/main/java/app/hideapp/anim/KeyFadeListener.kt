/*
 * Shows the touch background view when the fade starts and, when it ends, hides the bottom-right
 * view and sets its alpha back to 1.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * 渐隐监听器
 *
 * 开始时显示面板，结束时隐藏内容区域并复位其透明度
 */
class KeyFadeListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.viewTouchLlBg.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        with(dialog) {
            binding.viewBottomRight.visibility = View.INVISIBLE
            // Alpha is reset while the view is already invisible, so the next time it is made
            // visible it starts fully opaque rather than at the faded value.
            binding.viewBottomRight.alpha = 1f
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
