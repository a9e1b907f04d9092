package dialogcallback

import android.database.sqlite.SQLiteFullException
import android.view.View
import app.util6.ThreadUtils
import callbacks.CamouflageResultHandler
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity
import com.talvelor.bases.database.db.NotificationDatabase
import app.db.entity.NotificationEntity

/** "Clear all" on one app's hidden notifications: confirmed, they are deleted and the screen closes. */
class DetailDialogCallback(private val activity: HideNotificationDetailActivity) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (!confirmed) return
        val pkg = activity.pkgName ?: return
        activity.adapter?.refreshAllData(ArrayList<NotificationEntity>())
        ThreadUtils.executeBackground {
            try {
                NotificationDatabase.Provider.instance.notificationDao()?.deleteByPackage(pkg)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
        }
        activity.finish()
    }
}
