package permission

import android.app.Activity
import app.lock2.LockManager
import app.toast.ToastUtils
import com.talvelor.applock.R

/**
 * The notification-access request of the hidden-notifications screen: the lock lets the system
 * settings page through, and a tip says what to turn on there.
 */
object PermissionGuide {
    @JvmStatic
    fun show(activity: Activity) {
        LockManager.sendSkipSettingsBroadcast(activity)
    }

    @JvmStatic
    fun showTip(activity: Activity) {
        ToastUtils.showRes(R.string.turn_on_notification_access_to)
    }
}
