/*
 * Locks every still-unlocked app in one group of the scan-B list when invoked, then refreshes that
 * group once and reports a group lock. Each newly locked app goes through LockManager and is
 * appended to the same comma-separated saved list the single-app action uses. Each one also raises
 * riskCount and sends its own per-app report.
 */
package app.scan.observers

import app.analytics2.LockReporter
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import app.lock2.LockManager
import app.util.ProtoFactory

class CategoryLockAllAction(
    private val activity: SecurityScanBActivity,
    private val groupPosition: Int
) : () -> Unit {
    override fun invoke() {
        val adapter = activity.categoryAdapter
        val list = adapter.baseList ?: return
        val idx = groupPosition
        if (idx < 0 || idx >= list.size) return

        val cat = list[idx] as SecurityScanBViewModel.ScanBCategory
        val apps = cat.apps
        for (raw in apps) {
            val item = raw as SecurityScanViewModel.ScanAppItem
            if (!item.isLocked) {
                val appInfo = item.appInfo
                appInfo.isLocked = true
                LockManager.getInstance().setLockState(activity, appInfo, false)

                val pkg = appInfo.packageName
                // The saved string is re-read for each app so that earlier appends in this loop
                // are kept: locking com.a and then com.b on an empty store gives "com.a" and then
                // "com.a,com.b".
                val stored = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "") ?: ""
                if (stored.isEmpty()) {
                    ProtoFactory.putString("security_scan_b_locked_apps", pkg)
                } else {
                    if (!stored.contains(pkg, false)) {
                        ProtoFactory.putString("security_scan_b_locked_apps", "$stored,$pkg")
                    }
                }
                item.isLocked = true
                activity.riskCount++

                LockReporter.reportProtect2Scan()
            }
        }

        // These refresh and report steps run even when no app was newly locked, for example in a
        // group whose apps were all locked already.
        activity.fillItemDescription(cat)
        activity.categoryAdapter.notifyItemChanged(idx)
        SecurityScanBActivity.showScanTip()
        activity.updateProgressView()
        activity.reportRiskCount()
        activity.updateCategoryVisibility(true)
        activity.lockedAppChanged = true

        val category = when (cat.categoryName) {
            "social" -> 1
            "payment" -> 2
            "player" -> 3
            else -> 4
        }
        LockReporter.reportProtectBScan(2, category)
        LockReporter.reportGroupScanOk(category)
    }
}
