/*
 * A bottom-sheet dialog offers two choices. secondTextView goes to TimeConflictDialogClick and
 * firstTextView goes to DialogCancelClick, each built with this dialog and 0. onResult is public
 * and is never called within this class itself.
 */
package com.talvelor.applock.customlock.dialog

import android.content.Context
import app.dialog.listener.DialogCancelClick
import app.dialog.listener.TimeConflictDialogClick
import com.talvelor.applock.databinding.LockDialogCustomUnlockTimeConflictBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog

class CustomUnlockTimeConflictDialog(context: Context, val onResult: (isSuccess: Boolean) -> Unit) :
    BaseBottomSheetDialog<LockDialogCustomUnlockTimeConflictBinding>(context) {
    override fun setupViews() {
        binding.secondTextView.setOnClickListener(TimeConflictDialogClick(this, 0))
        binding.firstTextView.setOnClickListener(DialogCancelClick(this, 0))
    }
}
