package app.scan.observers

import com.talvelor.applock.securityscan.SecurityScanCActivity

/**
 * Tap on an unlocked app inside an open scan-C group: asks for the overlay permission, then locks
 * that app (group position, app position within the group).
 */
class CScanStarter(private val activity: SecurityScanCActivity) : (Int, Int) -> Unit {
    override fun invoke(groupPosition: Int, childPosition: Int) {
        activity.presenterLazy.value.requestOverlayPermission {
            LockAppAtPositionCallable(activity, groupPosition, childPosition).invoke()
        }
    }
}
