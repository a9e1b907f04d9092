/*
 * A bottom sheet dialog whose close icon, container and title all share one ViewClickListener
 * built with this dialog and 0.
 */
package com.talvelor.bases.component.dialog

import android.content.Context
import com.talvelor.bases.databinding.BaseDialogPasswordRecoveryBinding
import dialogs.ViewClickListener

class PasswordRecoveryDialog(context: Context) : BaseBottomSheetDialog<BaseDialogPasswordRecoveryBinding>(context) {

    override fun setupViews() {
        // A single instance serves all three views.
        val listener = ViewClickListener(this, 0)
        binding!!.ivClose.setOnClickListener(listener)
        binding!!.mLlContainer.setOnClickListener(listener)
        binding!!.mLlTitle.setOnClickListener(listener)
    }
}
