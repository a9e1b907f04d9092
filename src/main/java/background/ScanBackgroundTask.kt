package background

import android.content.Context
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel

/** Runs the scan-B app scan off the main thread while the loading overlay plays (kind 2, the only one built). */
class ScanBackgroundTask(
    private val kind: Int,
    private val context: Context,
    private val viewModel: SecurityScanBViewModel
) : Runnable {
    override fun run() {
        viewModel.startScan(context)
    }
}
