/*
 * Shows the header when the attached animation starts; at its end it hides the touch background
 * and shows the app info icon at its normal 1x scale.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * 面板动画监听器
 *
 * 负责 guideLayout 显示和 panelLayout/panelImage 切换
 */
class ScaleSwapListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.clHeader.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        with(dialog) {
            binding.viewTouchLlBg.visibility = View.INVISIBLE
            binding.imgAppInfoIcon.visibility = View.VISIBLE
            // Scale is set back to 1 on both axes, so the icon appears at full size whatever scale
            // an earlier animation left on it.
            binding.imgAppInfoIcon.scaleX = 1f
            binding.imgAppInfoIcon.scaleY = 1f
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
