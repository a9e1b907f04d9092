package app.scan.observers

import app.analytics2.LockReporter
import app.lock2.LockManager
import app.util.ProtoFactory
import com.talvelor.applock.securityscan.SecurityScanCActivity

/**
 * Runs once the overlay permission is granted after a scan-C group's lock button: locks every app
 * of the group at groupPosition that is still unlocked (the scan-C form of CategoryLockAllAction).
 */
class OverlayPermissionObserver(
    private val activity: SecurityScanCActivity,
    private val groupPosition: Int
) : () -> Unit {
    override fun invoke() {
        val list = activity.categoryAdapter.baseList ?: return
        if (groupPosition < 0 || groupPosition >= list.size) return
        val category = list[groupPosition]
        for (item in category.apps) {
            if (item.isLocked) continue
            val appInfo = item.appInfo
            appInfo.isLocked = true
            LockManager.getInstance().setLockState(activity, appInfo, false)
            val pkg = appInfo.packageName
            val stored = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "").orEmpty()
            if (stored.isEmpty()) {
                ProtoFactory.putString("security_scan_b_locked_apps", pkg)
            } else if (!stored.contains(pkg, false)) {
                ProtoFactory.putString("security_scan_b_locked_apps", "$stored,$pkg")
            }
            item.isLocked = true
            activity.riskCount++
            LockReporter.reportProtect2Scan()
        }
        activity.resolveItemName(category)
        activity.categoryAdapter.notifyItemChanged(groupPosition)
        SecurityScanCActivity.showTip()
        activity.refreshCounts()
        activity.reportRiskCount()
        activity.updateCategoryCount(true)
        activity.lockedAppChanged = true
        // Same category indices as the single and whole-screen locks; 2 marks a group lock.
        val index = when (category.categoryName) {
            "social" -> 1; "payment" -> 2; "player" -> 3; else -> 4
        }
        LockReporter.reportProtectCScan(2, index)
        LockReporter.reportGroupScanOk(index)
    }
}
