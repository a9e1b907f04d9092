/*
 * A bottom-sheet dialog shows a localized congratulations message followed by an emoji. Tapping
 * firstTextView is handled by TimeSuccessDismissClick, which receives this dialog.
 */
package com.talvelor.applock.customlock.dialog

import android.content.Context
import app.dialog.listener.TimeSuccessDismissClick
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogCustomUnlockTimeSuccessBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog

class CustomUnlockTimeSuccessDialog(context: Context) : BaseBottomSheetDialog<LockDialogCustomUnlockTimeSuccessBinding>(context) {
    override fun setupViews() {
        binding.secondTextView.text = "${ResourceUtil.getStringRes(R.string.lock_common_congratulations)} \uD83C\uDF89"
        binding.firstTextView.setOnClickListener(TimeSuccessDismissClick(this))
    }
}
