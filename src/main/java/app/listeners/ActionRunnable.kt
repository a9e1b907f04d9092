/*
 * Runs one no-argument action on target, chosen by mode, and returns that action's result. Mode 0
 * recomputes the junk screen's total size. Mode 1 locks every app the security scan listed as
 * unlocked, saves each package in preferences, sends analytics and then refreshes the scan screen.
 * Any other mode hands target to lj.r. Target is cast inside each branch, so a mode paired with
 * the wrong object throws ClassCastException.
 */
package app.listeners

import app.analytics2.LockReporter
import com.inmobi.media.lj
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.clean.removejunk.RemoveJunkActivity
import app.lock2.LockManager
import app.util.ProtoFactory

class ActionRunnable(val target: Any, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val b = target
        when (mode) {
            0 -> {
                val activity = b as RemoveJunkActivity
                return RemoveJunkActivity.updateTotalSize(activity)
            }
            1 -> {
                val activity = b as SecurityScanBActivity
                val adapter = activity.categoryAdapter
                val list = adapter.baseList
                // With no category list nothing is locked, and none of the screen refresh calls at
                // the end run.
                if (list == null) {
                    return Unit
                }
                for (category in list as ArrayList<SecurityScanBViewModel.ScanBCategory>) {
                    var locked = false
                    val items = category.apps as ArrayList<SecurityScanViewModel.ScanAppItem>
                    for (item in items) {
                        if (!item.isLocked) {
                            val app = item.appInfo
                            app.isLocked = true
                            val lockStates = LockManager.appStateMap
                            LockManager.getInstance().setLockState(activity, app, false)
                            val pkg = app.packageName
                            // The preference holds a comma-separated list of packages locked from
                            // this screen: starting empty, locking com.a and then com.b stores
                            // "com.a" and then "com.a,com.b". A package already found in the text
                            // is not appended again.
                            var current = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "") ?: ""
                            if (current.length == 0) {
                                ProtoFactory.putString("security_scan_b_locked_apps", pkg)
                            } else if (!current.contains(pkg, false)) {
                                ProtoFactory.putString("security_scan_b_locked_apps", "$current,$pkg")
                            }
                            item.isLocked = true
                            // riskCount grows by one for each app locked here, not once per
                            // category.
                            activity.riskCount++
                            // Report the category only once per category.
                            if (!locked) {
                                val category2 = category.categoryName
                                // This local mode shadows the constructor's mode and only feeds
                                // the report: a category named "social" gives 1, "payment" 2,
                                // "player" 3 and any other name 4.
                                val mode = when {
                                    category2.hashCode() == -897050771 && category2 == "social" -> 1
                                    category2.hashCode() == -786681338 && category2 == "payment" -> 2
                                    category2.hashCode() == -985752863 && category2 == "player" -> 3
                                    else -> 4
                                }
                                LockReporter.reportProtectBScan(3, mode)
                                locked = true
                            }
                            // Unlike the category report above, this one is sent for every app
                            // that gets locked.
                            LockReporter.reportProtect2Scan()
                        }
                    }
                    activity.fillItemDescription(category)
                }
                // The screen is refreshed once, after all categories are done, and
                // lockedAppChanged is set even when no app was locked.
                activity.categoryAdapter.notifyDataSetChanged()
                SecurityScanBActivity.showScanTip()
                activity.updateProgressView()
                activity.reportRiskCount()
                activity.updateCategoryVisibility(true)
                activity.lockedAppChanged = true
                return Unit
            }
            else -> {
                val view = b as lj
                return lj.r(view)
            }
        }
    }
}
