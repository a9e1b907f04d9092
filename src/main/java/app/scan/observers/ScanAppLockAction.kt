/*
 * Locks one app from the single-list scan screen when invoked as a no-argument callback. It locks
 * the app through LockManager and adds the package to its own comma-separated saved list. It then
 * marks and redraws the adapter row at the captured position. Finally it updates the activity's
 * count, shows a toast, refreshes the illustration, saves the unselected count and sends reports.
 */
package app.scan.observers

import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.MainApplication
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import drawable.DrawableLoader
import app.lock2.LockManager
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.toast.ToastUtils

class ScanAppLockAction(
    private val item: SecurityScanViewModel.ScanAppItem,
    private val activity: SecurityScanActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val appInfo = item.appInfo
        appInfo.isLocked = true
        LockManager.getInstance().setLockState(activity, appInfo, false)
        val pkg = item.appInfo.packageName
        // This key is separate from the scan-B list. A package already found in the stored text is
        // not appended again.
        val stored = ProtoFactory.getStringOrDefault("security_scan_locked_apps", "") ?: ""
        if (stored.isEmpty()) {
            ProtoFactory.putString("security_scan_locked_apps", pkg)
        } else {
            if (!stored.contains(pkg, false)) {
                ProtoFactory.putString("security_scan_locked_apps", "$stored,$pkg")
            }
        }

        val adapter = activity.appAdapter
        val list = adapter.baseList
        // A null list or a stale position only skips the row update; the lock, count, toast and
        // reports below still happen.
        if (list != null) {
            val idx = position
            if (idx >= 0 && idx < list.size) {
                (list[idx] as SecurityScanViewModel.ScanAppItem).isLocked = true
                adapter.notifyItemChanged(idx)
            }
        }

        activity.riskCount++
        ToastUtils.showWithIcons(
            DrawableLoader.getDrawable(MainApplication.context, 2131362756),
            ResourceUtil.getStringRes(2131821321),
            DrawableLoader.getDrawable(MainApplication.context, 2131362006)
        )
        activity.updateIllustration()
        // Runs after updateIllustration so the saved count includes this lock.
        ProtoFactory.putInt(activity.appAdapter.countUnselected(), "security_scan_risk_count")
        activity.lockedAppChanged = true
        // The lock-all report fires only when countUnselected returns 0 after this lock.
        if (activity.appAdapter.countUnselected() == 0) {
            LockReporter.reportLockAllScanOk(true)
        }
        // The event value is "scan_result_protectA_1_0" when the scan plan is 1 and
        // "scan_result_protectD_1_0" for any other plan.
        LockReporter.sendEvent(
            "scan_result",
            (if (AdConfig.getSecurityScanPlan(MainApplication.context) == 1) "scan_result_protectA" else "scan_result_protectD") + "_1_0"
        )
        LockReporter.reportProtect2Scan()
        LockReporter.reportLock1ScanOk()
    }
}
