/*
 * A bottom sheet whose text gets bold-tag styling and an inline icon in setupViews. Its two
 * buttons report the user's choice through onResult: textView3 passes true and textView2 passes
 * false.
 */
package com.talvelor.setting.global.dialog

import android.content.Context
import android.view.View
import app.util2.TextStyles
import app.util4.ResourceUtil
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.databinding.SettingDialogFaceIdOpenBinding
import listeners.DebounceClickListener

class FaceIdOpenDialog(
    context: Context,
    private val onResult: (keepOn: Boolean) -> Unit
) : BaseBottomSheetDialog<SettingDialogFaceIdOpenBinding>(context) {

    override fun setupViews() {
        val modeTitle = ResourceUtil.getStringRes(2131822058)
        val iconRes = 2131165263
        binding.textView1.setText(TextStyles.styleBoldTagsWithOptions(mContext, modeTitle, false, iconRes))
    }

    override fun afterSetup() {
        binding.textView3.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Neither button calls dismiss here, so closing the sheet is left to whoever
                // supplies onResult.
                onResult(true)
            }
        })
        binding.textView2.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                onResult(false)
            }
        })
    }
}
