/*
 * Debounced click handler that only dismisses CantLockTipDialog and runs no confirm callback.
 */
package app.dialog.callbacks

import android.view.View
import com.talvelor.applock.home.dialog.CantLockTipDialog
import listeners.DebounceClickListener

class CantLockTipDismissClick(private val dialog: CantLockTipDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.dismiss()
    }
}
