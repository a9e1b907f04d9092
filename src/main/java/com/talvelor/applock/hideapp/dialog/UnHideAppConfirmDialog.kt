/*
 * A bottom sheet shows an app's name and icon with cancel and confirm buttons. Confirm dismisses
 * the dialog and then calls onConfirm(true). Cancel only dismisses, so this class never calls
 * onConfirm with false.
 */
package com.talvelor.applock.hideapp.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockDialogUnHideAppConfirmBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import listeners.DebounceClickListener

class UnHideAppConfirmDialog(
    context: Context, private val appName: String, private val appIcon: Drawable, private val onConfirm: (isHide: Boolean) -> Unit
) : BaseBottomSheetDialog<LockDialogUnHideAppConfirmBinding>(context) {

    override fun setupViews() {
        // The name goes to messageText and the icon to closeIcon; these views are reused to
        // present the app.
        binding.messageText.text = appName
        binding.closeIcon.setImageDrawable(appIcon)
    }

    override fun afterSetup() {
        binding.cancelButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                // No callback runs here, so a caller learns of a cancel only through the dialog
                // closing.
                dismiss()
            }
        })

        binding.confirmButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                dismiss()
                onConfirm(true)
            }
        })
    }
}
