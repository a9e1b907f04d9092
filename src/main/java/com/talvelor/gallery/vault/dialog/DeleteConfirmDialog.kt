/*
 * A confirmation bottom sheet. Its title and cancel views get click dispatchers built with this
 * dialog and the kinds 1 and 2. Callers register a ConfirmListener through the listener field.
 */
package com.talvelor.gallery.vault.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.gallery.databinding.GalleryDialogDeleteConfirmBinding
import guide.DialogClickListener
import app.listeners.KindedClickDispatcher

@SuppressLint("CheckResult")
class DeleteConfirmDialog(activity: Activity?) :
    BaseBottomSheetDialog<GalleryDialogDeleteConfirmBinding>(activity!!) {
    /**
     * The clicks are bound in init, so they are live as soon as the instance exists.
     */
    init {

        binding.tvTitle.setOnClickListener(DialogClickListener(this, 1))
        binding.tvCancel.setOnClickListener(
            KindedClickDispatcher(
                this, 2
            )
        )
    }

    @JvmField
    var listener: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
