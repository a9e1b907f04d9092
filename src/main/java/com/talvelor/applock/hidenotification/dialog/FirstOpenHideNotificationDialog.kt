/*
 * Shows a bottom sheet dialog whose two text views both just dismiss it. setupViews also sends a
 * show event through LockReporter, guarded by an entry in its reportedFlags map, so later shows
 * skip the report while that entry stays true.
 */
package com.talvelor.applock.hidenotification.dialog

import android.content.Context
import app.analytics2.LockReporter
import com.talvelor.applock.databinding.LockDialogFirstOpenHideNotificationBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog

class FirstOpenHideNotificationDialog(context: Context) :
    BaseBottomSheetDialog<LockDialogFirstOpenHideNotificationBinding>(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupViews() {

        binding.apply {

            secondTextView.setOnClickListener {
                dismiss()
            }
            firstTextView.setOnClickListener {
                dismiss()
            }

        }

        // Report the first-show event only once
        if (LockReporter.reportedFlags["first_notify_success_show"] != true) {
            // The flag is set only after sending, so a missing entry and a false entry both count
            // as not yet reported.
            LockReporter.sendEvent("first_notify", "first_notify_success_show")
            LockReporter.reportedFlags["first_notify_success_show"] = true
        }
    }

}
