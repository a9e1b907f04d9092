package feedback

import androidx.lifecycle.Observer
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity

/** A permission asked for from the help screen was granted: the help has done its job. */
class MorePermissionSuccessObserver(private val activity: HideNotificationHelpActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!activity.isFinishing) activity.finish()
    }
}
