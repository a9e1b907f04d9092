package app.scan.observers

import androidx.lifecycle.Observer
import com.talvelor.applock.securityscan.SecurityScanBActivity

/** "ScanAppsDone": the shown scan-B result is built again from the new app list. */
class BStateObserver(private val activity: SecurityScanBActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        SecurityScanBActivity.refreshResultIfShown(activity)
    }
}
