/*
 * Debounced cancel click that calls cancel() on DisplayTroubleDialog instead of dismiss(), so the
 * dialog's cancel path runs.
 */
package app.dialog.callbacks

import android.view.View
import com.talvelor.applock.home.dialog.DisplayTroubleDialog
import listeners.DebounceClickListener

class DisplayTroubleCancelClick(private val dialog: DisplayTroubleDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.cancel()
    }
}
