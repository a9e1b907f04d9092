/*
 * Bottom sheet offering to use the lock. Confirm runs onUseLock, sends vault_use_lock and
 * dismisses. The subtitle sends vault_use_close and dismisses without running onUseLock. A
 * separate cancel listener covers cancellation by back press or outside touch.
 */
package com.talvelor.applock.home.dialog

import app.analytics2.LockReporter
import android.app.Activity
import android.view.View
import app.dialog.callbacks.VaultGuideCancelListener
import com.talvelor.applock.databinding.LockDialogHomeVaultGuideBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import listeners.DebounceClickListener

/**
 * 保险箱引导弹窗
 */
class HomeVaultGuideDialog(context: Activity, onUseLock: () -> Unit) :
    BaseBottomSheetDialog<LockDialogHomeVaultGuideBinding>(context) {
    val onUseLock: () -> Unit = onUseLock

    override fun afterSetup() {
        setOnCancelListener(VaultGuideCancelListener())
        binding.tvBtConfirm.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                // onUseLock runs first, while the dialog is still showing, and only then is the
                // event sent and the sheet dismissed.
                onUseLock()
                LockReporter.sendEvent("ab_test", "vault_use_lock")
                dismiss()
            }
        })
        binding.tvSubTitle.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                LockReporter.sendEvent("ab_test", "vault_use_close")
                dismiss()
            }
        })
    }
}
