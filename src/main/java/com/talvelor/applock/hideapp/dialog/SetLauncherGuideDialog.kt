/*
 * A bottom sheet ignores touches outside it and reports the user's choice to onResult: false for
 * cancel and true for confirm. Neither button dismisses the dialog. On window focus, the first
 * gain is skipped, and every later gain posts MultiTaskRunnable(this, 1) on rootLayout.
 * launcherHelper is lateinit and is never set here, so reading it before assignment throws.
 */
package com.talvelor.applock.hideapp.dialog

import android.app.Activity
import android.view.View
import app.callback.MultiTaskRunnable
import app.launcher.LauncherGuideHelper
import com.talvelor.applock.databinding.LockDialogSetLauncherGuideBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import listeners.DebounceClickListener

class SetLauncherGuideDialog(context: Activity, val onResult: (isGuide: Boolean) -> Unit) :
    BaseBottomSheetDialog<LockDialogSetLauncherGuideBinding>(context) {
    lateinit var launcherHelper: LauncherGuideHelper
    private var isFirstFocus: Boolean = true

    override fun setupViews() {
        // Only outside touches are blocked; setCancelable is left as it is.
        setCanceledOnTouchOutside(false)
    }

    override fun afterSetup() {
        binding.cancelButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                onResult(false)
            }
        })

        binding.confirmButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                onResult(true)
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Skip the first focus; later ones mean the user came back to the dialog
            if (!isFirstFocus) {
                // Posting defers the runnable until after the current focus callback finishes.
                binding?.let { it.rootLayout.post(MultiTaskRunnable(this, 1)) }
            }
            isFirstFocus = false
        }
    }
}
