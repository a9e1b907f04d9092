/*
 * Locks one app from a grouped scan-B list when invoked as a no-argument callback. The group and
 * child positions captured at construction are checked against the adapter's current list. On
 * success the app is locked through LockManager and its package is added to a comma-separated
 * saved list. The activity's count, views and flags are then updated, and the lock is reported.
 */
package app.scan.observers

import app.analytics2.LockReporter
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import app.lock2.LockManager
import app.util.ProtoFactory

class CategoryAppLockAction(
    private val activity: SecurityScanBActivity,
    private val groupPosition: Int,
    private val childPosition: Int
) : () -> Unit {
    override fun invoke() {
        val adapter = activity.categoryAdapter
        val list = adapter.baseList ?: return
        val groupIdx = groupPosition
        // Positions are fixed when the callback is built, so if the list has since shrunk the tap
        // is dropped rather than indexing out of range.
        if (groupIdx < 0 || groupIdx >= list.size) return

        val cat = list[groupIdx] as SecurityScanBViewModel.ScanBCategory
        val childIdx = childPosition
        if (childIdx < 0 || childIdx >= cat.apps.size) return

        val appViewModel = cat.apps[childIdx] as SecurityScanViewModel.ScanAppItem
        // Already-locked apps return here, so a repeat tap does not raise riskCount again or
        // rewrite the saved list.
        if (appViewModel.isLocked) return

        val appInfo = appViewModel.appInfo
        appInfo.isLocked = true
        LockManager.getInstance().setLockState(activity, appInfo, false)

        val pkg = appInfo.packageName
        val stored = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "") ?: ""
        if (stored.isEmpty()) {
            ProtoFactory.putString("security_scan_b_locked_apps", pkg)
        } else {
            if (!stored.contains(pkg, false)) {
                ProtoFactory.putString("security_scan_b_locked_apps", "$stored,$pkg")
            }
        }

        appViewModel.isLocked = true
        activity.riskCount++

        activity.fillItemDescription(cat)
        activity.categoryAdapter.notifyItemChanged(groupIdx)
        SecurityScanBActivity.showScanTip()
        activity.updateProgressView()
        activity.reportRiskCount()
        activity.updateCategoryVisibility(true)
        activity.lockedAppChanged = true

        // Maps the category name to a report code: "payment" gives 2, and any name not listed,
        // including a new one, gives 4.
        val category = when (cat.categoryName) {
            "social" -> 1
            "payment" -> 2
            "player" -> 3
            else -> 4
        }
        LockReporter.reportProtectBScan(1, category)
        LockReporter.reportProtect2Scan()
        LockReporter.reportLock1ScanOk()
    }
}
