/*
 * Debounced confirm click for CantLockTipDialog: it closes the dialog first and then runs its
 * onConfirm callback.
 */
package app.dialog.callbacks

import android.view.View
import com.talvelor.applock.home.dialog.CantLockTipDialog
import listeners.DebounceClickListener

class CantLockTipConfirmClick(private val dialog: CantLockTipDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.dismiss()

        dialog.onConfirm()
    }
}
