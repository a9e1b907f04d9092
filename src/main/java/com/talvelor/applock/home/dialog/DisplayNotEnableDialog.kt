/*
 * Bottom sheet with the same first line as CantLockTipDialog: a message resource formatted with
 * the overlay_permission string, plus an icon. It has two actions whose click objects are built
 * from this dialog. secondTextView gets the allow handler and buttonView gets the cancel handler,
 * so the layout's order differs from CantLockTipDialog's.
 */
package com.talvelor.applock.home.dialog

import android.content.Context
import app.dialog.callbacks.DisplayNotEnableAllowClick
import app.dialog.callbacks.DisplayNotEnableCancelClick
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogDisplayNotEnableBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import app.permission2.PermissionDismissCallback
import app.util4.ResourceUtil
import app.util2.TextStyles

/**
 * 显示未开启弹窗
 */
class DisplayNotEnableDialog(context: Context, onConfirm: PermissionDismissCallback) :
    BaseBottomSheetDialog<LockDialogDisplayNotEnableBinding>(context) {
    /**
     * Public PermissionDismissCallback left for holders of the dialog, such as the click objects,
     * to use; nothing in this class calls it.
     */
    val onConfirm: PermissionDismissCallback = onConfirm
    override fun setupViews() {
        binding.firstTextView.text = TextStyles.buildIconText(
            mContext,
            ResourceUtil.getFormattedString(
                R.string.lock_permission_denied_see_details,
                ResourceUtil.getStringRes(R.string.overlay_permission)
            ),
            false, R.drawable.lock_vector_drawable_U7
        )
        binding.secondTextView.setOnClickListener(DisplayNotEnableAllowClick(this))
        binding.buttonView.setOnClickListener(DisplayNotEnableCancelClick(this))
    }
}
