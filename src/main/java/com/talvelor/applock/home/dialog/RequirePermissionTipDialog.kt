package com.talvelor.applock.home.dialog

import clicks.DialogClickListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogRequirePermissionTipBinding
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import tip.TipDialogAnimationListener
import tip.TipTypefaceDelegate
import app.util2.TextStyles
import app.locale.LocaleHelper

class RequirePermissionTipDialog(activity: BaseActivity<*>, val permissionType: Int) :
    BaseBottomSheetDialog<LockDialogRequirePermissionTipBinding>(activity) {
    companion object {
        /**
         * This value matches none of the permission types below, so the dialog opens with no
         * animation set.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun setupViews() {
        binding.lottie.addAnimatorListener(TipDialogAnimationListener(this))
        val typeface = TextStyles.getTypeface(3)
        // Text layers in the animations use the typeface HtmlUtils returns for 3, as on the guide
        // pages.
        binding.lottie.setFontAssetDelegate(TipTypefaceDelegate(typeface))
        // These are the same assets as the guide pages, but without their per-type resizing.
        when (permissionType) {
            R.string.lock_permission_display -> {
                binding.lottie.setAnimation("lottie_permission_display.json")
                binding.lottie.playAnimation()
            }

            R.string.lock_permission_usage -> {
                binding.lottie.setAnimation("lottie_permission_usage.json")
                binding.lottie.playAnimation()
            }

            R.string.lock_permission_background -> {
                if (LocaleHelper.isRtl()) {
                    binding.lottie.setAnimation("lottie_permission_background_rtl.json")
                } else {
                    binding.lottie.setAnimation("lottie_permission_background.json")
                }
                binding.lottie.playAnimation()
            }
        }
        binding.btnOpen.setOnClickListener(DialogClickListener(this, 1))
    }
}
