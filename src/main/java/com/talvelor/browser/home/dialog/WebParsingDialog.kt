/*
 * Shows a bottom-sheet wait dialog whose root view gets a DialogClickAction built with this dialog
 * and 1. applyLayoutForOrientation sets the width of clBg to full width (-1, MATCH_PARENT) for
 * ORIENTATION_PORTRAIT, and otherwise to 435/667 of the real screen width, truncated. For example,
 * a 1600 px screen gives 1043 px.
 */
package com.talvelor.browser.home.dialog

import android.content.Context
import android.content.res.Configuration
import app.hideapp.anim.DialogClickAction
import app.util6.ScreenUtils
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.databinding.BrowserDialogWebParsingBinding

/**
 * 页面解析时展示的等待弹窗
 */
class WebParsingDialog(context: Context) : BaseBottomSheetDialog<BrowserDialogWebParsingBinding>(context) {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun setupViews() {
        binding.rootView.setOnClickListener(DialogClickAction(this, 1))
    }

    /**
     * 根据屏幕方向调整弹窗宽度
     */
    fun applyLayoutForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = binding.clBg.getLayoutParams()
            layoutParams.width = -1
            binding.clBg.setLayoutParams(layoutParams)
        } else {
            val layoutParams = binding.clBg.getLayoutParams()
            layoutParams.width =
                (ScreenUtils.getScreenRealWidth(context) * 435.0f / 667).toInt()
            binding.clBg.setLayoutParams(layoutParams)
        }
    }
}
