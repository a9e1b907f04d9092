package app.scan.observers

import androidx.lifecycle.Observer
import app.lock2.LockManager

/** "ReScanApps": scans the installed apps again; "ScanAppsDone" then refreshes the result. */
class ScanRefreshObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        LockManager.Holder.INSTANCE.scanAppsAsync()
    }
}
