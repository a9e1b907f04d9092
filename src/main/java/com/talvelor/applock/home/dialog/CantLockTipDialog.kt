/*
 * Bottom sheet whose first line is built by TextStyles from a message resource formatted with the
 * overlay_permission string, plus an icon. The other two text views get dismiss and confirm click
 * objects, each constructed with this dialog.
 */
package com.talvelor.applock.home.dialog

import android.content.Context
import app.dialog.callbacks.CantLockTipConfirmClick
import app.dialog.callbacks.CantLockTipDismissClick
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogCantLockTipBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import app.util4.ResourceUtil
import app.util2.TextStyles

/**
 * 无法锁定提示弹窗
 */
class CantLockTipDialog(context: Context, onConfirm: () -> Unit) :
    BaseBottomSheetDialog<LockDialogCantLockTipBinding>(context) {
    /**
     * Public so code holding the dialog, such as the click objects given this dialog, can reach
     * the confirm action; this class itself does not invoke it.
     */
    val onConfirm: () -> Unit = onConfirm
    override fun setupViews() {
        binding.firstTextView.text = TextStyles.buildIconText(
            mContext,
            ResourceUtil.getFormattedString(
                R.string.lock_permission_denied_see_details,
                ResourceUtil.getStringRes(R.string.overlay_permission)
            ),
            false, R.drawable.lock_vector_drawable_U7
        )
        binding.secondTextView.setOnClickListener(CantLockTipDismissClick(this))
        binding.thirdTextView.setOnClickListener(CantLockTipConfirmClick(this))
    }
}
