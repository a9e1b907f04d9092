package app.scan.observers

import android.app.Activity
import app.permission.OverlayPermissionHelper

/** Creates a scan page's overlay-permission helper when it is first needed (kind 0: the category scan). */
class SecurityScanFactory(private val activity: Activity, private val kind: Int) : () -> OverlayPermissionHelper {
    override fun invoke() = OverlayPermissionHelper(activity)
}
