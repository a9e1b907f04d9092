package app.scan.observers

import android.view.View
import com.talvelor.applock.securityscan.SecurityScanActivity
import listeners.DebounceClickListener

// Click handler that forwards to the scan screen.
class FilterClickListener(private val activity: SecurityScanActivity) : DebounceClickListener() {
    /**
     * Every accepted click asks the scan screen to show its exit dialog.
     */
    override fun mFilterClick(v: View) {
        activity.showExitDialog()
    }
}
