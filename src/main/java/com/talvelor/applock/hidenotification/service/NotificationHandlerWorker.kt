/*
 * A WorkManager coroutine worker that reads a JSON notification string from its input data and
 * parses it. On success it runs BackgroundTask.blockNotification on the IO dispatcher, then
 * refreshes the normal notification view, broadcasts clean_notification so the listener service
 * clears posted notifications, and posts the package name on the new_hide_notification_post bus.
 */
package com.talvelor.applock.hidenotification.service

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.MainApplication
import broadcast.LocalBroadcastHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.download4.DownloadTaskHelper
import app.db.entity.NotificationEntity as NotificationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification2.NotificationHelper

class NotificationHandlerWorker(private val appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            // A missing key or a null parse result skips every step, but the worker still returns
            // success.
            inputData.getString("noti_data_key")?.also { originInfoJsonString ->
                val notificationInfo: NotificationInfo? = DownloadTaskHelper.parseNotifyInfo(originInfoJsonString)
                if (notificationInfo != null) {

                    // withContext suspends until blockNotification finishes, so the view refresh
                    // and the broadcast only run after it is done.
                    withContext(Dispatchers.IO) {
                        BackgroundTask.blockNotification(notificationInfo)
                    }

                    //refresh the normal notification view
                    NotificationHelper.Holder.instance.notifyNormalView()
                    //ask the listener service to clear posted notifications
                    LocalBroadcastHelper.getInstance(MainApplication.appContext).sendBroadcast(Intent("clean_notification"))

                    //notify observers of the new hidden notification
                    LiveEventBus.get<String>("new_hide_notification_post").post(notificationInfo.appPkgName)
                }
            }

            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
    }
}
