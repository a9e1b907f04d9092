package app.scan.observers

import androidx.lifecycle.Observer
import com.talvelor.applock.securityscan.SecurityScanCActivity

/** "ScanAppsDone": the shown result of the category scan is built again from the new app list. */
class CStateObserver(private val activity: SecurityScanCActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        SecurityScanCActivity.refreshScanResult(activity)
    }
}
