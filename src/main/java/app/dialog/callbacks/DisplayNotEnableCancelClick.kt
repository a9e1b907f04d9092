/*
 * Debounced cancel click for DisplayNotEnableDialog: it dismisses the dialog, passes false to
 * onConfirm, and sends a flag-guarded analytics event under the ga_key_ab_guideab_display_no_exit
 * key.
 */
package app.dialog.callbacks

import android.view.View
import app.analytics2.LockReporter
import app.util.ProtoFactory
import com.talvelor.applock.home.dialog.DisplayNotEnableDialog
import listeners.DebounceClickListener

class DisplayNotEnableCancelClick(private val dialog: DisplayNotEnableDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.dismiss()
        dialog.onConfirm(false)
        // report only the first time, remembered in MMKV
        val mmkv = ProtoFactory.mmkv
        // If ProtoFactory.mmkv is null, the event is sent and no flag is written, so it repeats on
        // each click.
        if (mmkv == null || !mmkv.a("ga_key_ab_guideab_display_no_exit", false)) {
            LockReporter.sendEvent("ab_guide", "ab_display_no_exit")
            ProtoFactory.mmkv?.m("ga_key_ab_guideab_display_no_exit", true)
        }
    }
}
