/*
 * Handles the click in the first-open hide-notification dialog. Its mFilterClick override logs a
 * select event, opens HideNotificationGuideActivity from the dialog's context, and then dismisses
 * the dialog.
 */
package hidenotify

import android.content.Intent
import android.view.View
import app.analytics2.LockReporter
import com.talvelor.applock.hidenotification.HideNotificationGuideActivity
import com.talvelor.applock.hidenotification.dialog.FirstOpenHideNotificationDialog
import listeners.DebounceClickListener

class FirstOpenHideNotifyClick(val dialog: FirstOpenHideNotificationDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View) {
        LockReporter.sendEvent("first_notify", "first_notify_select")
        val intent = Intent(dialog.mContext, HideNotificationGuideActivity::class.java)
        dialog.mContext.startActivity(intent)
        dialog.dismiss()
    }

}
