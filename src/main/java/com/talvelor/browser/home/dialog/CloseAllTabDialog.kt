/*
 * Bottom sheet that confirms closing every tab: it limits its content width to the shorter screen
 * side, runs the supplied action and dismisses on the confirm button, and only dismisses on
 * cancel.
 */
package com.talvelor.browser.home.dialog

import android.content.Context
import app.browser.TabDismissAction
import app.util6.ScreenUtils
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.databinding.BrowserDialogCloseAllTabBinding

class CloseAllTabDialog(context: Context, val closeListener: TabDismissAction) :
    BaseBottomSheetDialog<BrowserDialogCloseAllTabBinding>(context) {
    override fun setupViews() {
        val layoutParams = binding.contentLayout.layoutParams
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val screenHeight = ScreenUtils.getScreenRealHeight(mContext)
        // Taking the smaller side, e.g. 1080 on a 1080x2340 screen, gives the same width in either
        // orientation.
        val safeWidth = if (screenWidth > screenHeight) screenHeight else screenWidth
        if (safeWidth > 0) {
            layoutParams?.width = safeWidth
            binding.contentLayout.layoutParams = layoutParams
        }
        binding.closeAllButton.setOnClickListener {
            closeListener.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

}
