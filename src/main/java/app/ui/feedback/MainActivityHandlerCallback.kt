/*
 * Polls for notification-listener access on message 1001 and restarts HideNotificationMainActivity
 * once PermissionUtils reports it enabled.
 */
package app.ui.feedback

import android.content.Intent
import android.os.Handler
import android.os.Message
import app.util6.PermissionUtils
import com.talvelor.applock.hidenotification.HideNotificationMainActivity

class MainActivityHandlerCallback(val activity: HideNotificationMainActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // Other message codes are ignored but still reported as handled, because the method
        // returns true.
        if (message.what == 1001) {
            if (PermissionUtils.isNotificationListenerEnabled(activity)) {
                activity.startActivity(Intent(activity, HideNotificationMainActivity::class.java))
            } else {
                // Check again in 200 ms until it passes
                activity.handler?.sendEmptyMessageDelayed(1001, 200L)
            }
        }
        return true
    }
}
