package app.scan.observers

import android.view.View
import com.talvelor.applock.securityscan.SecurityScanBActivity
import listeners.DebounceClickListener

/** The back button of the scan-B loading overlay: asks whether to leave the running scan. */
class RetryClickListener(private val activity: SecurityScanBActivity) : DebounceClickListener() {
    override fun mFilterClick(view: View) {
        activity.showExitDialog()
    }
}
