/*
 * Shows a bottom sheet that reports the user's choice through onResult. In afterSetup, the confirm
 * button passes false and the cancel text passes true, each wired through a DebounceClickListener
 * subclass.
 */
package com.talvelor.applock.hidenotification.dialog

import android.app.Activity
import android.view.View
import com.talvelor.applock.databinding.LockDialogHideNotificationPermissionBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import listeners.DebounceClickListener

class HideNotificationPermissionDialog(
    context: Activity,
    val onResult: (Boolean) -> Unit,
): BaseBottomSheetDialog<LockDialogHideNotificationPermissionBinding>(context) {

    /**
     * Neither handler dismisses the dialog here, so whatever closes it must come from onResult or
     * the base class.
     */
    override fun afterSetup() {
        binding.btnConfirm.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                onResult.invoke(false)
            }
        })

        binding.tvCancel.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                onResult.invoke(true)
            }
        })
    }
}
