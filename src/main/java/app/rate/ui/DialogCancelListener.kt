package app.rate.ui

import android.content.DialogInterface

/**
 * The rate dialog was cancelled (back key or a tap outside): stops its icon animations.
 */
class DialogCancelListener(private val dialog: RateDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        dialog.mainAnimator?.cancel()
        dialog.loopAnimator?.cancel()
    }
}
