/*
 * Closes the dialog, then opens the system list of app notification settings. If starting that
 * screen throws, it falls back to the manage-all-applications screen.
 */
package app.security.dialog

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.talvelor.setting.security.dialog.SetRecoveryEmailSuccessDialog
import listeners.DebounceClickListener

class RecoveryEmailSettingsClick(private val dialog:SetRecoveryEmailSuccessDialog) : DebounceClickListener(){
    override fun mFilterClick(view: View?) {
        dialog.dismiss()
        try {
            val context = dialog.mContext
            try {

                // Mở Notification Settings
                val intent = Intent("android.settings.ALL_APPS_NOTIFICATION_SETTINGS")
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no activity handles this action, startActivity throws and control moves to
                // the fallback.
                context.startActivity(intent)
            } catch (e: Exception) {
                // Fallback: mở Apps Settings
                val intent = Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // This also catches a failure of the fallback start; the error is only printed.
            e.printStackTrace()
        }
    }

}
