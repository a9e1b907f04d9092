/*
 * A confirmation bottom sheet reuses the set-launcher-guide layout and restyles it with the
 * common_img_danger_round icon, a colored title with styled bold tags, body text, and two styled
 * buttons. Each button dismisses the dialog and then reports to onResult: false for cancel and
 * true for confirm. No other path calls onResult.
 */
package com.talvelor.applock.hideapp.dialog

import android.content.Context
import android.view.View
import app.util2.TextStyles
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogSetLauncherGuideBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import listeners.DebounceClickListener

class CloseHideAppConfirmDialog(context: Context, private val onResult: (isGuide: Boolean) -> Unit) :
    BaseBottomSheetDialog<LockDialogSetLauncherGuideBinding>(context) {

    override fun setupViews() {
        binding.closeIcon.setImageResource(R.drawable.common_img_danger_round)
        binding.bodyText.text = ResourceUtil.getStringRes(R.string.lock_hide_app_confirm_tips_enter_second)
        // The title color is resolved here, but the bold-text color is passed below as a raw
        // resource id.
        binding.titleText.setTextColor(ResourceUtil.getColorRes(R.color.common_battery_level_text_color))
        binding.titleText.text = TextStyles.styleBoldTagsWithOptions(
            context, ResourceUtil.getStringRes(R.string.lock_hide_app_confirm_tips_open_first), false, R.color.common_bold_text_color
        )
        // Both color arguments use the same resource, and the last argument is the pixel size of
        // dz12dp. The confirm button below follows the same pattern with its own color.
        binding.cancelButton.setButtonStyle(
            ResourceUtil.getColorRes(R.color.common_analyzing_btn_bg_start),
            ResourceUtil.getColorRes(R.color.common_analyzing_btn_bg_start),
            ResourceUtil.getDimensionPixelSize(R.dimen.dz12dp)
        )
        binding.cancelButton.setText(ResourceUtil.getStringRes(R.string.common_cancel))
        // Only the cancel button's text color is overridden; the confirm button keeps the layout's
        // color.
        binding.cancelButton.setTextColor(ResourceUtil.getColorRes(R.color.common_permission_desc_text_color))
        binding.confirmButton.setButtonStyle(
            ResourceUtil.getColorRes(R.color.permission_obtain_btn_bg_start),
            ResourceUtil.getColorRes(R.color.permission_obtain_btn_bg_start),
            ResourceUtil.getDimensionPixelSize(R.dimen.dz12dp)
        )
        binding.confirmButton.setText(ResourceUtil.getStringRes(R.string.common_confirm))
    }

    override fun afterSetup() {
        binding.cancelButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                // The dialog is dismissed before the callback, so onResult runs while this sheet
                // is already closing.
                dismiss()
                onResult(false)
            }
        })

        binding.confirmButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                dismiss()
                onResult(true)
            }
        })
    }
}
