/*
 * Bottom sheet that shows one Lottie animation for a single permission, chosen by the string
 * resource id passed as permissionType. A listener and a font delegate are set on the view before
 * any file is loaded. Taps on the text view are handed to a DialogClickListener built with this
 * dialog.
 */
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
        const val DEFAULT_TYPE = 0
    }

    override fun setupViews() {
        // The listener is added before playAnimation, so it is in place for the first run.
        binding.animationView.addAnimatorListener(TipDialogAnimationListener(this))
        val typeface = TextStyles.getTypeface(3)
        binding.animationView.setFontAssetDelegate(TipTypefaceDelegate(typeface))
        // Any other value plays nothing; DEFAULT_TYPE matches no branch because resource ids are
        // never 0.
        when (permissionType) {
            R.string.lock_permission_display -> {
                binding.animationView.setAnimation("lottie_permission_display.json")
                binding.animationView.playAnimation()
            }

            R.string.lock_permission_usage -> {
                binding.animationView.setAnimation("lottie_permission_usage.json")
                binding.animationView.playAnimation()
            }

            R.string.lock_permission_background -> {
                // Right-to-left locales load the mirrored background file.
                if (LocaleHelper.isRtl()) {
                    binding.animationView.setAnimation("lottie_permission_background_rtl.json")
                } else {
                    binding.animationView.setAnimation("lottie_permission_background.json")
                }
                binding.animationView.playAnimation()
            }
        }
        binding.textView.setOnClickListener(DialogClickListener(this, 1))
    }
}
