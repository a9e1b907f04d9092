package events

import androidx.lifecycle.Observer
import app.lock.listeners.ActionTask
import app.util6.ThreadUtils
import com.talvelor.applock.theme.ThemeDownloadActivity

/** Kind 1: the downloaded themes changed elsewhere, so the list is loaded again. */
class RefreshObserver(private val activity: ThemeDownloadActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1 && !activity.isFinishing) {
            ThreadUtils.executeBackground(ActionTask(1, activity, activity.mViewModel))
        }
    }
}
