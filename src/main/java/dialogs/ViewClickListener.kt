package dialogs

import android.content.Intent
import android.view.View
import app.lock2.ActionNames
import broadcast.LocalBroadcastHelper
import com.talvelor.bases.component.dialog.PasswordRecoveryDialog
import listeners.DebounceClickListener
import router.Router

/**
 * Buttons of the password recovery dialog: the close icon cancels it; the two options close it and
 * open recovery by email or by security question in a new task, then ask the lock screen to open
 * its top menu.
 */
class ViewClickListener(private val dialog: PasswordRecoveryDialog, kind: Int) : DebounceClickListener() {

    override fun mFilterClick(view: View) {
        val binding = dialog.binding ?: return
        val page = when (view) {
            binding.mLlContainer -> "native://VerifyEmailActivity"
            binding.mLlTitle -> "native://VerifyQuestionActivity"
            else -> {
                dialog.cancel()
                return
            }
        }
        dialog.dismiss()
        val context = dialog.mContext
        val route = Router.build(page)
        route.extras.putBoolean("from_third", true)
        route.flags = route.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        route.navigate(context)
        LocalBroadcastHelper.getInstance(context).sendBroadcast(Intent(ActionNames.openTopMenuAction))
    }
}
