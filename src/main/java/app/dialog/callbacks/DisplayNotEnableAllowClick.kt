/*
 * Debounced allow click for DisplayNotEnableDialog: it dismisses the dialog, passes true to
 * onConfirm, then sends an analytics event guarded by a flag under
 * ga_key_ab_guideab_display_no_use.
 */
package app.dialog.callbacks

import android.view.View
import app.analytics2.LockReporter
import app.util.ProtoFactory
import com.talvelor.applock.home.dialog.DisplayNotEnableDialog
import listeners.DebounceClickListener

class DisplayNotEnableAllowClick(private val dialog: DisplayNotEnableDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.dismiss()
        dialog.onConfirm(true)
        // report only the first time, remembered in MMKV
        val mmkv = ProtoFactory.mmkv
        // With no MMKV instance the check is skipped and nothing is stored, so the event goes out
        // on every click.
        if (mmkv == null || !mmkv.a("ga_key_ab_guideab_display_no_use", false)) {
            LockReporter.sendEvent("ab_guide", "ab_display_no_use")
            ProtoFactory.mmkv?.m("ga_key_ab_guideab_display_no_use", true)
        }
    }
}
