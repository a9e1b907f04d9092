/*
 * Processes one posted notification in two independent stages. First the service's helper parses
 * the StatusBarNotification. If that yields an md5 key not yet in the repository cache, the
 * content intent is cached under that key and a one-time NotificationHandlerWorker request is
 * enqueued with WorkManager, carrying the parsed data as JSON. Then, if the listener is connected,
 * the app's AppInfo row is read from the lock database and decides whether the notification is
 * cancelled. Both stages read state held by MyNotificationCatchService: its helper, its repository
 * cache and the static connection flag.
 */
package app.background

import android.database.sqlite.SQLiteFullException
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.MainApplication
import app.db.entity.AppInfo
import app.download4.DownloadTaskHelper
import app.util.ProtoFactory
import com.talvelor.applock.hidenotification.service.MyNotificationCatchService
import com.talvelor.applock.hidenotification.service.NotificationHandlerWorker
import com.talvelor.bases.database.db.LockDatabase
import java.util.Collections

/**
 * Hands a posted notification to the hide-notification worker and hides it when its app says so.
 * target is the MyNotificationCatchService and argument the StatusBarNotification.
 */
class BackgroundTask2 : Runnable {
    /**
     * Read only by run's when, which has a single else branch, so every value runs the same code.
     */
    val kind: Int
    val target: Any
    val argument: Any
    constructor(kind: Int, target: Any, argument: Any) : super() {
        this.kind = kind
        this.target = target
        this.argument = argument
    }
    override fun run() {
        when (this.kind) {
            else -> {
                val service = this.target as MyNotificationCatchService
                try {
                    // Thread.interrupted both tests and clears the flag; an interrupted task
                    // returns before parsing, and the finally block still runs.
                    if (Thread.interrupted()) {
                        return
                    }
                    val helper = service.notificationHelper
                    val sbn = this.argument as StatusBarNotification
                    // A null helper or a parse that yields null skips the worker stage but not the
                    // hiding stage below.
                    val parsed = helper?.parseNotification(sbn)
                    if (parsed != null) {
                        val md5 = parsed.md5Key()
                        if (md5 != null) {
                            // each notification is handed to the worker only once
                            val repository = service.repository
                            // With no repository there is no cache to check, so the request is
                            // enqueued every time and nothing is stored.
                            if (repository == null || !repository.cache.keys.contains(md5)) {
                                // The key is cached before the request is enqueued, so a second
                                // post with the same md5 finds it and is not sent again.
                                service.repository?.cache?.put(md5, sbn.notification.contentIntent)
                                val builder = OneTimeWorkRequest.Builder(NotificationHandlerWorker::class.java)
                                // The parsed notification reaches the worker as a JSON string
                                // under the noti_data_key input entry.
                                val json = DownloadTaskHelper.toJson(parsed)
                                builder.setInputData(workDataOf("noti_data_key" to json))
                                val workManager = WorkManager.getInstance(MainApplication.context)
                                val request = builder.build()
                                workManager.enqueue(Collections.singletonList(request))
                            }
                        }
                    }
                    // Hiding is decided only while the static listener flag is set and the helper
                    // exists; otherwise the notification is left as posted.
                    if (MyNotificationCatchService.isListenerConnected && service.notificationHelper != null) {
                        val targetPkg = sbn.packageName
                        var hidden = false
                        // An empty or null package name leaves hidden false.
                        if (!TextUtils.isEmpty(targetPkg)) {
                            val mmkv = ProtoFactory.mmkv
                            // The setting picks which AppInfo flag decides hiding: when set, the
                            // lock state; otherwise the user's picks (extendInt2), as with no store.
                            val sameAsLock = mmkv?.decodeBool("hide_notification_app_same_as_lock", false) ?: false
                            if (targetPkg != null) {
                                var appInfo: AppInfo? = null
                                // A full database is printed and treated like a missing row:
                                // appInfo stays null and the notification is not hidden.
                                try {
                                    appInfo = LockDatabase.getInstance(MainApplication.context)
                                        .lockStateDao()
                                        .getAppByPackage(targetPkg)
                                } catch (e: SQLiteFullException) {
                                    e.printStackTrace()
                                }
                                if (appInfo != null) {
                                    // Example: with the setting on and a locked app, hidden is
                                    // true; with it off, the same app is hidden only if
                                    // hideSameAsLock is true.
                                    hidden = if (sameAsLock) appInfo.isLocked else appInfo.hideSameAsLock
                                }
                            }
                        }
                        // Notifications that are not clearable are never cancelled, even when
                        // their app is marked hidden.
                        if (hidden && sbn.isClearable) {
                            sbn.key
                            try {
                                // The connection flag is read again right before cancelling, after
                                // the database lookup.
                                if (MyNotificationCatchService.isListenerConnected) {
                                    service.cancelNotification(sbn.key)
                                }
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } finally {
                    // clear the interrupt flag in every case
                    Thread.interrupted()
                }
                return
            }
        }
    }
}
