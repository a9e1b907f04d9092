/*
 * Bottom sheet confirming that a recovery email was set; the settings screen shows it when its new
 * intent carries extra_first_set_email. setupViews fills the title and tip from string resources
 * through ResourceUtil and gives textView2 and textView1 click handlers built around this dialog,
 * the close handler also taking 0.
 */
package com.talvelor.setting.security.dialog

import android.content.Context
import app.security.dialog.RecoveryEmailCloseClick
import app.security.dialog.RecoveryEmailSettingsClick
import app.util4.ResourceUtil
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingDialogSetRecoveryEmailSuccessBinding

class SetRecoveryEmailSuccessDialog(context: Context) :
    BaseBottomSheetDialog<SettingDialogSetRecoveryEmailSuccessBinding>(context) {

    override fun setupViews() {

        binding.textView3.text = ResourceUtil.getStringRes(
            R.string.is_set_success_title
        )
        binding.textView4.text = ResourceUtil.getStringRes(
            R.string.recovery_email_modify_tip
        )
        binding.textView2.setOnClickListener(RecoveryEmailSettingsClick(this))
        binding.textView1.setOnClickListener(RecoveryEmailCloseClick(this, 0))
    }
}
