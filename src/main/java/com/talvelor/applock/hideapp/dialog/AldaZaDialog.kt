/*
 * A bottom-sheet guide dialog shows the name and icon from LauncherHelper.getHomeActivityInfo,
 * then plays a timed indicator animation. setupViews fills the views and posts GuideStartRunnable
 * after 500 ms. playEntranceAnimation slides the indicator up, fades in two views, slides the
 * indicator down, and then posts ForwardingRunnable and GuideRunnable. When the first slide ends,
 * it adds a ripple and starts playPulseAnimation. appName and appIcon keep the loaded values for
 * other code to read.
 */
package com.talvelor.applock.hideapp.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.hideapp.anim.DialogClickAction
import app.hideapp.anim.GuideRunnable
import app.hideapp.anim.GuideStartRunnable
import app.intruder.alert.LauncherHelper
import app.wrappers.ForwardingRunnable
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogAldaZaBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.bases.widge.RippleView

class AldaZaDialog(context: Context) : BaseBottomSheetDialog<LockDialogAldaZaBinding>(context) {

    /**
     * appName and appIcon are set only in setupViews. They stay null when getHomeActivityInfo
     * returns null.
     */
    var appName: String? = null
    var appIcon: Drawable? = null

    override fun setupViews() {
        // The runnable is posted on rootView, so it runs on the UI thread 500 ms after setup.
        binding.rootView.postDelayed(GuideStartRunnable(this, 0), 500)
        binding.btnClose.setOnClickListener(DialogClickAction(this, 0))
        // When no info is returned, the top text and image keep their layout defaults.
        LauncherHelper.getHomeActivityInfo(mContext)?.let {
            appName = it.loadLabel(mContext.packageManager).toString()
            binding.viewTopTextTime.text = appName
            appIcon = it.loadIcon(mContext.packageManager)
            binding.viewTopImage.setImageDrawable(appIcon)
        }
        // The caption string is formatted with the common_hide_app string as its argument.
        binding.viewTextCaption.text = ResourceUtil.getFormattedString(
            R.string.lock_hide_app_guide_set_as_launcher_first,
            ResourceUtil.getStringRes(R.string.common_hide_app)
        )
    }

    fun playEntranceAnimation() {
        binding.viewTopBg.visibility = View.VISIBLE
        // INVISIBLE hides viewBgCenter but keeps its space in the layout.
        binding.viewBgCenter.visibility = View.INVISIBLE
        val layoutParams = binding.viewIndicatorImage.layoutParams
        // Gravity and start margin change only when the params are FrameLayout.LayoutParams.
        // Reassigning them makes the view lay out again with the new values.
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.marginStart = ResourceUtil.getDimensionPixelSize(R.dimen.dz180dp)
            binding.viewIndicatorImage.layoutParams = layoutParams
        }

        // translationY runs from the dz344dp pixel size down to dz44dp, so the indicator moves
        // upward over 500 ms.
        val slideUp = ObjectAnimator.ofFloat(
            binding.viewIndicatorImage,
            "translationY",
            ResourceUtil.getDimensionPixelSize(R.dimen.dz344dp).toFloat(),
            ResourceUtil.getDimensionPixelSize(R.dimen.dz44dp).toFloat()
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The ripple and the pulse start only after the slide-up ends, which is 500 ms
                    // into the set.
                    RippleView.addRippleToContainer(
                        ResourceUtil.getColorRes(R.color.common_analyzing_btn_bg_start),
                        ResourceUtil.getColorRes(R.color.common_analyzing_btn_bg_second_end),
                        1,
                        binding.viewTopBtnBg
                    )
                    playPulseAnimation(this@AldaZaDialog)
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.viewIndicatorImage.visibility = View.VISIBLE
                }
            })
            duration = 500
        }

        // This animator takes viewTipSlConnectedImage from alpha 0 to 1 over 300 ms. When it ends,
        // imgAccessibility is hidden.
        val thirdFadeOut = ObjectAnimator.ofFloat(binding.viewTipSlConnectedImage, "alpha", 0.0f, 1.0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.imgAccessibility.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.viewTipSlConnectedImage.visibility = View.VISIBLE
                }
            })
            duration = 300
        }

        val titleFadeIn = ObjectAnimator.ofFloat(binding.viewTextBold, "alpha", 0.0f, 1.0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    binding.viewTextBold.visibility = View.VISIBLE
                }
            })
            duration = 300
        }

        // The animation starts at dz44dp, where slideUp ends, so the indicator does not jump. It
        // then moves down to dz72dp over 500 ms.
        val finalAnimator = ObjectAnimator.ofFloat(
            binding.viewIndicatorImage,
            "translationY",
            ResourceUtil.getDimensionPixelSize(R.dimen.dz44dp).toFloat(),
            ResourceUtil.getDimensionPixelSize(R.dimen.dz72dp).toFloat()
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The two runnables fire 300 ms and 1000 ms after the final slide ends.
                    binding.rootView.postDelayed(ForwardingRunnable(this@AldaZaDialog, 1), 300)
                    binding.rootView.postDelayed(GuideRunnable(this@AldaZaDialog, 0), 1000)
                }

                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 500
        }

        // after(delay) counts from the start of the set. slideUp runs from 0 to 500 ms, the two
        // fades from 700 to 1000 ms, and finalAnimator from 2000 to 2500 ms. The posted runnables
        // therefore land at about 2800 ms and 3500 ms.
        AnimatorSet().apply {
            play(slideUp)
            play(thirdFadeOut).with(titleFadeIn).after(700)
            play(finalAnimator).after(2000)
            start()
        }
    }

    companion object {

        @JvmStatic
        fun playPulseAnimation(dialog: AldaZaDialog) {
            // A pivot at (0, 0) makes the scaling shrink toward the view's top-left corner, not
            // its center.
            dialog.binding.viewIndicatorImage.pivotX = 0f
            dialog.binding.viewIndicatorImage.pivotY = 0f
            val scaleX = ObjectAnimator.ofFloat(dialog.binding.viewIndicatorImage, "scaleX", 1.0f, 0.8f).apply {
                duration = 125
            }
            val scaleY = ObjectAnimator.ofFloat(dialog.binding.viewIndicatorImage, "scaleY", 1.0f, 0.8f).apply {
                duration = 125
            }
            // Alpha stays at 1, so this animator changes nothing visible and only adds a 100 ms
            // gap.
            val alpha = ObjectAnimator.ofFloat(dialog.binding.viewIndicatorImage, "alpha", 1.0f, 1.0f).apply {
                duration = 100
            }
            val scaleX2 = ObjectAnimator.ofFloat(dialog.binding.viewIndicatorImage, "scaleX", 0.8f, 1.0f).apply {
                duration = 125
            }
            val scaleY2 = ObjectAnimator.ofFloat(dialog.binding.viewIndicatorImage, "scaleY", 0.8f, 1.0f).apply {
                duration = 125
            }
            // AnimatorSet resolves these dependencies when it starts, so the order of the play
            // calls does not matter. The result is a shrink from 0 to 125 ms, a pause from 125 to
            // 225 ms, and a regrow from 225 to 350 ms.
            AnimatorSet().apply {
                play(scaleX).with(scaleY)
                play(scaleX2).with(scaleY2).after(alpha)
                play(alpha).after(scaleX)
                start()
            }
        }
    }

}
