/*
 * Handles a click on a security-scan list row by asking the hosting activity to request overlay
 * permission, passing along an action that carries the row's item and position.
 */
package app.listeners2

import android.view.View
import app.permission.OverlayPermissionHelper
import app.scan.observers.ScanAppLockAction
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.adapter.ScanAppAdapter
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel

class ScanItemClickListener(private val adapter: ScanAppAdapter, private val position: Int, private val item: SecurityScanViewModel.ScanAppItem) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Nothing happens when the adapter has no item listener.
        adapter.itemListener?.let {
            // The delegate must be a SecurityScanActivity, or the cast throws.
            val activity = it.delegate as SecurityScanActivity
            val permissionHelper = activity.stateHolder
            permissionHelper.requestOverlayPermission(ScanAppLockAction(item, activity, position))
        }
    }
}
