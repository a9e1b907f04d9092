/*
 * Plays one step of the hide-app guide on an AldaZaDialog. It rewrites the caption and tip text
 * and moves the indicator image to the start edge. It then runs six animators in one AnimatorSet,
 * and their listeners show or hide views as each animator starts or ends. RippleOnEndListener, on
 * the last animator, continues the guide. Kinds other than 0 fall through the when and do nothing.
 */
package app.hideapp.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/**
 * kind 0 expects a AldaZaDialog; a mismatched target throws ClassCastException.
 */
class GuideRunnable(val target: Any, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as AldaZaDialog).run {
                // The indicator stays hidden until imageMove starts, when RippleOnEndListener
                // makes it visible again.
                binding.viewIndicatorImage.visibility = View.INVISIBLE
                val str = ResourceUtil.getStringRes(R.string.lock_hide_app_name)
                binding.viewTxtCaption.text = str
                // The hide-app name is inserted into the drag prompt, and bold tags in the result
                // are styled at the normal text size.
                binding.viewTipSlConnectedText.text = TextStyles.styleBoldTagsWithOptions(this.context, ResourceUtil.getFormattedString(R.string.lock_drag_icon_into, str), false, R.dimen.lock_text_normal_size)
                binding.viewCenterImage.setImageResource(R.drawable.lock_ic_hide_app)
                (binding.viewIndicatorImage.layoutParams as? FrameLayout.LayoutParams)?.also {
                    it.apply {
                        gravity = Gravity.START
                        this.marginStart = ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_m)
                    }
                    binding.viewIndicatorImage.layoutParams = it
                }
                // The content starts shifted right by the real screen width minus the xxl margin,
                // so it slides in from the right edge to its laid-out place.
                val contentSlideIn = ObjectAnimator.ofFloat(binding.viewBottomRight, "translationX", ScreenUtils.getScreenRealWidth(this.context) - ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_xxl).toFloat(), 0f).also {
                    it.addListener(StepTransitionListener(this))
                    it.duration = 350L
                }
                // The footer height is read when this runs, so a footer that has not been measured
                // has height 0 and does not visibly move.
                val footerSlideUp = ObjectAnimator.ofFloat(binding.viewTipLlBg, "translationY", binding.viewTipLlBg.height.toFloat(), 0f).also {
                    it.addListener(ShowLayerOnStartListener(this))
                    it.duration = 400L
                }
                val separatorFadeIn = ObjectAnimator.ofFloat(binding.viewTipLine, "alpha", 0f, 1f).also {
                    it.addListener(StartShowSeparatorListener(this))
                    it.duration = 400L
                }
                val footerSlideDown = ObjectAnimator.ofFloat(binding.viewTipLlBg, "translationY", 0f, binding.viewTipLlBg.height.toFloat()).also {
                    it.addListener(HideLayerOnEndListener(this))
                    it.duration = 400L
                }
                val separatorFadeOut = ObjectAnimator.ofFloat(binding.viewTipLine, "alpha", 1f, 0f).also {
                    it.addListener(HideViewAfterFadeListener(this))
                    it.duration = 400L
                }
                val imageMove = ObjectAnimator.ofFloat(
                    binding.viewIndicatorImage,
                    "translationY",
                    ResourceUtil.getDimensionPixelSize(R.dimen.lock_mt3_headline_categoty_tab_text_size).toFloat(),
                    ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_s).toFloat()
                ).also {
                    it.addListener(RippleOnEndListener(this))
                    it.duration = 500L
                }
                // The after() delays count from the start of the set. The content moves over 0–350
                // ms, the footer and separator come in at 600–1000 ms and leave at 2500–2900 ms,
                // and the indicator moves at 3000–3500 ms.
                AnimatorSet().also {
                    it.play(contentSlideIn)
                    it.play(footerSlideUp).with(separatorFadeIn)
                        .after(600L)
                    it.play(footerSlideDown).with(separatorFadeOut).after(2500L)
                    it.play(imageMove).after(3000L)
                    it.start()
                }
            }

        }
    }

}
