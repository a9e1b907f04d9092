package app.scan.observers

import androidx.lifecycle.Observer
import com.talvelor.applock.securityscan.SecurityScanCActivity

/** "LockNewApp": a newly locked app changes the shown result, so it is built again. */
class CResultObserver(private val activity: SecurityScanCActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        SecurityScanCActivity.refreshLockedResult(activity)
    }
}
