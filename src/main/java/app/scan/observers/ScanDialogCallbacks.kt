package app.scan.observers

import android.view.View
import app.analytics2.LockReporter
import callbacks.CamouflageResultHandler
import com.talvelor.applock.securityscan.SecurityScanBActivity

/** Exit dialog of the running scan-B: a confirmed exit closes the screen, otherwise the scan goes on. */
class ScanDialogCallbacks(private val activity: SecurityScanBActivity) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (confirmed) {
            LockReporter.sendEvent("scan_progress", "scan_progress_back_quit")
            activity.finish()
        } else {
            LockReporter.sendEvent("scan_progress", "scan_progress_back_close")
        }
    }
}
