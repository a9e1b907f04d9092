/*
 * Bottom sheet asking whether to close all browser tabs. It caps its container width, then wires
 * the cancel and confirm buttons to listeners holding this dialog.
 */
package com.talvelor.browser.home.view

import display.DisplayUtils
import tabs.CloseAllTabListener
import android.content.Context
import closetab.CloseAllTabsClickListener
import closetab.CloseButtonClickListener
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.databinding.BrowserDialogCloseAllTabBinding

class CloseAllTabDialog(context: Context, val listener: CloseAllTabListener) :
    BaseBottomSheetDialog<BrowserDialogCloseAllTabBinding>(context) {
    override fun setupViews() {
        val layoutParams = binding.container.layoutParams
        val screenWidth: Int = DisplayUtils.getScreenWidth(context)
        val maxWidth: Int =
            DisplayUtils.getScreenHeight(context)
        // The width is the smaller screen side, so in landscape on a 2400x1080 screen the
        // container is 1080 wide rather than full width.
        val currentScreenWidth = screenWidth.coerceAtMost(maxWidth)
        // A non-positive result leaves the layout width unchanged.
        if (currentScreenWidth > 0) {
            layoutParams?.width = currentScreenWidth
            binding.container.layoutParams = layoutParams
        }
        binding.btnCancel.setOnClickListener(CloseButtonClickListener(this))
        binding.btnOk.setOnClickListener(CloseAllTabsClickListener(this))
    }
}
