package actions

import android.content.Intent
import android.view.View
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity

/** Kind 2: the help screen's button opens the system page that grants notification access. */
class FeedbackAction(private val activity: HideNotificationHelpActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 2) return
        try {
            activity.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
