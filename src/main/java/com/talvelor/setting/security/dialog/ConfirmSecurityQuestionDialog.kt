/*
 * Bottom sheet that shows a security question in textView3 and its answer in textView1, with
 * confirm on textView2 and cancel on imageView, each click handler built around this dialog.
 * onConfirm is only stored as a public property; nothing in this class calls it.
 */
package com.talvelor.setting.security.dialog

import android.content.Context
import app.security.dialog.SecurityQuestionCancelClick
import app.security.dialog.SecurityQuestionConfirmClick
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.databinding.SettingDialogConfirmSecurityQuestionBinding
import media.hls.TaskRunnable

class ConfirmSecurityQuestionDialog(
    context: Context,
    val question: String,
    val answer: String,
    val onConfirm: () -> Any?,
) : BaseBottomSheetDialog<SettingDialogConfirmSecurityQuestionBinding>(context) {

    override fun setupViews() {
        binding.textView3.text = question
        binding.textView1.text = answer

        binding.textView2.setOnClickListener(SecurityQuestionConfirmClick(this))
        binding.imageView.setOnClickListener(SecurityQuestionCancelClick(this, 0))

        // Posted to the root view, so the task runs on a later main-thread pass, after setupViews
        // has returned.
        binding.rootView.post(TaskRunnable(this, 1))
    }
}
