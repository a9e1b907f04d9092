/*
 * Locks one app, chosen by category index and app index, from the scan screen's adapter. Any index
 * out of range, a missing list or an app that is already locked makes it return without any
 * change. Otherwise it marks the app locked, records its package in the stored list, updates
 * counts and refreshes the UI, then reports analytics.
 */
package app.scan.observers

import app.lock2.LockManager
import app.util.ProtoFactory

class LockAppAtPositionCallable(
    private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity, private val groupIndex: kotlin.Int, private val childIndex: kotlin.Int
) : kotlin.Function0<kotlin.Any?> {

    override fun invoke(): kotlin.Any?  {
        val categories = activity.categoryAdapter.getBaseList() ?: return Unit
        // Both indices are checked before use, so stale positions from the adapter cannot throw.
        if (groupIndex < 0 || groupIndex >= categories.size) return Unit
        val category = categories[groupIndex]
        if (childIndex < 0 || childIndex >= category.apps.size) {
            return Unit
        }
        val item = category.apps[childIndex]
        if (item.isLocked) {
            return Unit
        }
        val appInfo = item.appInfo
        appInfo.isLocked = true
        LockManager.getInstance().setLockState(activity, appInfo, false)
        val pkg = appInfo.packageName
        // Apps locked from this screen are kept as a comma-separated list
        val prefVal = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "").orEmpty()
        // The first package is stored alone; later packages are appended after a comma when the
        // stored text does not already contain them.
        if (prefVal.isEmpty()) {
            ProtoFactory.putString("security_scan_b_locked_apps", pkg)
        } else if (!prefVal.contains(pkg, false)) {
            ProtoFactory.putString("security_scan_b_locked_apps", "$prefVal,$pkg")
        }
        item.isLocked = true
        activity.riskCount++
        activity.resolveItemName(category)
        // Rebinds only this category's row, unlike the full refresh done by lock-all.
        activity.categoryAdapter.notifyItemChanged(groupIndex)
        com.talvelor.applock.securityscan.SecurityScanCActivity.showTip()
        activity.refreshCounts()
        activity.reportRiskCount()
        activity.updateCategoryCount(true)
        activity.lockedAppChanged = true
        val idx = when (category.categoryName) {
            "player" -> 3; "social" -> 1; "payment" -> 2; else -> 4
        }
        // Same category mapping as lock-all, but with 1 as the first argument.
        app.analytics2.LockReporter.reportProtectCScan(1, idx)
        app.analytics2.LockReporter.reportProtect2Scan()
        app.analytics2.LockReporter.reportLock1ScanOk()
        return Unit
    }

}
