package app.scan.observers

import android.view.View
import app.listeners.ActionRunnable
import com.talvelor.applock.securityscan.SecurityScanBActivity
import listeners.DebounceClickListener

/** Scan-B "lock all": asks for the overlay permission, then locks every unlocked app of the result. */
class ScanActionClickListener(private val activity: SecurityScanBActivity) : DebounceClickListener() {
    override fun mFilterClick(view: View) {
        activity.lazyPresenter.requestOverlayPermission { ActionRunnable(activity, 1).invoke() }
    }
}
