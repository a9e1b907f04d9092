package com.talvelor.applock.hidenotification.service

import android.database.sqlite.SQLiteFullException
import app.db.entity.NotificationEntity
import com.talvelor.bases.database.db.NotificationDatabase

/** The hidden-notification store's writes that run off the main thread (NotificationHandlerWorker). */
object BackgroundTask {
    /** Keeps a caught notification among the hidden ones (notification_info); a full database drops it. */
    fun blockNotification(notification: NotificationEntity) {
        try {
            NotificationDatabase.getInstance().notificationDao()!!.insert(notification)
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
        }
    }
}
