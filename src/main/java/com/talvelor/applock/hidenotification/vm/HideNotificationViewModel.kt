/*
 * Exposes hidden notifications, apps and messages as LiveEvents. clearAll empties the notification
 * table on a background thread and then posts clearResult, and a companion helper runs
 * HideNotificationLoader with an update flag.
 */
package com.talvelor.applock.hidenotification.vm

import com.talvelor.bases.component.activitys.BaseViewModel
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity as NotificationInfo
import livedata.LiveEvent
import app.util6.ThreadUtils
import app.hidenotify.HideNotificationLoader
import android.database.sqlite.SQLiteFullException
import com.talvelor.bases.database.db.NotificationDatabase

class HideNotificationViewModel : BaseViewModel() {

    val notificationsLiveData = LiveEvent<List<NotificationInfo?>>()

    val appsLiveData = LiveEvent<List<AppInfo?>>()

    val messageLiveData = LiveEvent<String>()

    @Volatile
    var isProcessing: Boolean = false

    /** Posted once every hidden notification is deleted (clearAll). */
    val clearResult = LiveEvent<Boolean>()

    /** Deletes every hidden notification off the main thread, then posts clearResult. */
    fun clearAll() {
        ThreadUtils.executeBackground {
            try {
                // A SQLiteFullException is only logged; postValue sits outside the try, so
                // clearResult is posted true whether or not the delete succeeded.
                NotificationDatabase.getInstance().notificationDao()!!.deleteAll()
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
            clearResult.postValue(true)
        }
    }

    companion object {

        fun updateHideState(viewModel: HideNotificationViewModel, updateValue: Boolean) {
            ThreadUtils.executeBackground(HideNotificationLoader(viewModel, updateValue, null))
        }
    }
}
