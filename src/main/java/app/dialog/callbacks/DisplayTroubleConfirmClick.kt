/*
 * Debounced retry click for DisplayTroubleDialog: it dismisses the dialog, calls onRetry, sends
 * one flag-guarded analytics event, and then always sends a device-specific one.
 */
package app.dialog.callbacks

import android.os.Build
import android.view.View
import app.analytics2.LockReporter
import app.util.ProtoFactory
import com.talvelor.applock.home.dialog.DisplayTroubleDialog
import listeners.DebounceClickListener

class DisplayTroubleConfirmClick(private val dialog: DisplayTroubleDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        dialog.dismiss()
        dialog.onRetry()
        // report only the first time, remembered in MMKV
        val mmkv = ProtoFactory.mmkv
        // A null MMKV instance means no flag is kept, so this event repeats.
        if (mmkv == null || !mmkv.a("ga_key_ab_guideab_display_no_click", false)) {
            LockReporter.sendEvent("ab_guide", "ab_display_no_click")
            ProtoFactory.mmkv?.m("ga_key_ab_guideab_display_no_click", true)
        }
        // This event is sent on every click; a model "X1" on SDK 33 gives
        // ab_display_no_click1_X1_33.
        LockReporter.sendEvent("ab_guide", "ab_display_no_click1_${Build.MODEL}_${Build.VERSION.SDK_INT}")
    }
}
