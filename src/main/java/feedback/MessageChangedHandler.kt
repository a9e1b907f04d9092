package feedback

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.toast.ToastUtils
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity

/** Kind 0: a message from the detail screen's view model is shown as a toast. */
class MessageChangedHandler(private val activity: HideNotificationDetailActivity, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (kind == 0 && !TextUtils.isEmpty(value) && !activity.isFinishing) {
            ToastUtils.showText(value)
        }
    }
}
