package app.scan.observers

import android.app.Activity
import androidx.lifecycle.Observer
import com.talvelor.applock.securityscan.SecurityScanActivity

/**
 * Kind 0 (security scan, "LockNewApp"): a newly locked app changes the result, so the scan runs
 * again. Kind 1 (password settings, "recovery_methods_changed"): the page is rebuilt with the new
 * recovery methods.
 */
class ScanRecoveryObserver(private val activity: Activity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            SecurityScanActivity.requestScanAgain(activity as SecurityScanActivity)
        } else if (!activity.isFinishing) {
            activity.recreate()
        }
    }
}
