package app.scan.observers

import com.talvelor.applock.securityscan.SecurityScanBActivity

/**
 * Tap on an unlocked app inside an open scan-B group (kind 0, the category list): asks for the
 * overlay permission, then locks that app (group position, app position within the group).
 */
class SecurityScanFunction2(private val activity: SecurityScanBActivity, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(groupPosition: Int, childPosition: Int) {
        activity.lazyPresenter.requestOverlayPermission {
            CategoryAppLockAction(activity, groupPosition, childPosition).invoke()
        }
    }
}
