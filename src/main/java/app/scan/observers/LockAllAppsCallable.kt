/*
 * Lock actions for the scan screen, chosen by type. Type 0 walks every category in the scan
 * screen's adapter and locks each app still shown as unlocked. Each newly locked package is
 * recorded in the stored list, the risk counter is raised, and analytics are reported. After all
 * categories are processed, the adapter, tip, counts and locked-app flag on the activity are
 * refreshed once.
 */
package app.scan.observers

import app.lock2.LockManager
import app.util.ProtoFactory
import com.inmobi.media.Nc_2

class LockAllAppsCallable(val target: kotlin.Any, val type: kotlin.Int) :  kotlin.Function0<kotlin.Any?> {

    override fun invoke(): kotlin.Any? {
        when (type) {
            0 -> {
                // Locks every app that is still unlocked, reporting each category only once
                (target as com.talvelor.applock.securityscan.SecurityScanCActivity).let { activity ->
                    val categories = activity.categoryAdapter.getBaseList() ?: return Unit
                    for (category in categories) {
                        // Reset for each category, so the category report below fires at most once
                        // per category, and only if that category had an unlocked app.
                        var clearedNew = false
                        for (item in category.apps) {
                            // Apps already locked are skipped, so running this twice locks and
                            // counts nothing new the second time.
                            if (!item.isLocked) {
                                val appInfo = item.appInfo
                                appInfo.isLocked = true
                                LockManager.getInstance().setLockState(activity, appInfo, false)
                                val pkg = appInfo.packageName
                                // Apps locked from this screen are kept as a comma-separated list
                                val prefVal = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "").orEmpty()
                                if (prefVal.isEmpty()) {
                                    ProtoFactory.putString("security_scan_b_locked_apps", pkg)
                                } else if (!prefVal.contains(pkg, false)) {
                                    ProtoFactory.putString("security_scan_b_locked_apps", "$prefVal,$pkg")
                                }
                                item.isLocked = true
                                // Raised once for every app locked in this pass.
                                activity.riskCount++
                                if (!clearedNew) {
                                    clearedNew = true
                                    // Maps the category name to the report index: social is 1,
                                    // payment 2, player 3, and any other name 4.
                                    val idx = when (category.categoryName) {
                                        "player" -> 3
                                        "social" -> 1
                                        "payment" -> 2
                                        else -> 4
                                    }
                                    // The first argument is 3 here; the single-app path in
                                    // LockAppAtPositionCallable passes 1.
                                    app.analytics2.LockReporter.reportProtectCScan(3, idx)
                                }
                                app.analytics2.LockReporter.reportProtect2Scan()
                            }
                        }
                        // Runs for every category, including ones where nothing was locked.
                        activity.resolveItemName(category)
                    }
                    // A single full refresh after the loop, instead of one per changed row.
                    activity.categoryAdapter.notifyDataSetChanged()
                    com.talvelor.applock.securityscan.SecurityScanCActivity.showTip()
                    activity.refreshCounts()
                    activity.reportRiskCount()
                    activity.updateCategoryCount(true)
                    activity.lockedAppChanged = true
                }
                return Unit
            }
            1 -> return Nc_2.b(target as Nc_2)
        }

        return com.inmobi.media.d_2.b(target as () -> kotlin.Any?)
    }

}
