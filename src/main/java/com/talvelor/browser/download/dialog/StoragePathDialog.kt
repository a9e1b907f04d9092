/*
 * A bottom sheet that shows the given storage path underlined. Both of its buttons simply close
 * it.
 */
package com.talvelor.browser.download.dialog

import android.content.Context
import android.graphics.Paint

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.databinding.BrowserDialogStoragePathBinding

class StoragePathDialog(
    context: Context,
    val path: String?
) : BaseBottomSheetDialog<BrowserDialogStoragePathBinding>(context) {

    override fun setupViews() {
        // Assigning flags replaces every existing paint flag with underline alone.
        binding.tvPath.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // A null path leaves the text empty.
        binding.tvPath.text = path
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOpen.setOnClickListener { dismiss() }
    }

}
