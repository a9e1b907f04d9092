package observer

import androidx.lifecycle.Observer
import app.db.entity.NotificationEntity
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity

/** Kind 1: one app's hidden notifications were loaded, so the detail screen shows them. */
class DataChangedHandler(private val activity: HideNotificationDetailActivity, private val kind: Int) :
    Observer<List<NotificationEntity?>?> {
    override fun onChanged(value: List<NotificationEntity?>?) {
        if (kind == 1) {
            HideNotificationDetailActivity.onNotificationsChanged(activity, value?.filterNotNull())
        }
    }
}
