package app.scan.observers

import app.permission.OverlayPermissionHelper
import com.talvelor.applock.securityscan.SecurityScanActivity

/** Creates the scan page's overlay-permission helper when it is first needed. */
class ScanActivityFactory(private val activity: SecurityScanActivity) : () -> OverlayPermissionHelper {
    override fun invoke() = OverlayPermissionHelper(activity)
}
