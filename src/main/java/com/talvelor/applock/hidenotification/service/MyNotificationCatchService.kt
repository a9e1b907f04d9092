/*
 * Listens for posted notifications. When two stored switches are on, it hands eligible ones to a
 * background task, and it wipes all notifications when a local clean_notification broadcast
 * arrives. onCreate sets up the context, the pending intent holder and a NotificationHandler.
 * onListenerConnected registers the clear receiver once, starts an app scan if the app list is
 * empty, refreshes the normal view and sets the shared isListenerConnected flag.
 * onNotificationPosted filters by flags, ongoing state, package and progress extras before queuing
 * BackgroundTask2, and disconnection or onDestroy unregisters the receiver.
 */
package com.talvelor.applock.hidenotification.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import broadcast.LocalBroadcastHelper
import app.util6.ThreadUtils
import app.lock2.LockManager
import notification.NotificationHandler
import notification2.NotificationHelper
import notification2.PendingIntentHolder
import app.util.ProtoFactory
import app.system.SystemHelper
import app.background.BackgroundTask2

class MyNotificationCatchService : NotificationListenerService() {

    companion object {
        /**
         * This flag lives in the companion, so it is shared process-wide; it is set true on
         * connect and false on disconnect, and the clear receiver checks it before cancelling
         * notifications.
         */
        var isListenerConnected = false
    }

    /**
     * Guards both registration and unregistration of clearReceiver, so the receiver is registered
     * at most once per connection and unregister only runs after a register.
     */
    private var isReceiverRegistered = false
    /**
     * Starts null until onCreate; onNotificationPosted rebuilds it if it is still null when a
     * notification arrives.
     */
    var notificationHelper: NotificationHandler? = null
    /**
     * Assigned in onCreate; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mContext: MyNotificationCatchService
    lateinit var repository: PendingIntentHolder

    // BroadcastReceiver được đăng ký động
    private val clearReceiver = ClearNotificationReceiver()

    override fun onCreate() {
        super.onCreate()

        mContext = this
        repository = PendingIntentHolder.instance
        notificationHelper = NotificationHandler(this)
    }

    override fun onDestroy() {
        try {
            // The extra try is here because unregisterClearReceiver itself only catches
            // IllegalArgumentException.
            unregisterClearReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onListenerConnected() {
        // A reconnect with the receiver still registered skips the app scan and the registration.
        if (!isReceiverRegistered) {
            isReceiverRegistered = true

            val initApps = LockManager.Holder.instance
            val value = initApps.allApps
            // A null list and an empty list both start the async scan.
            if (value.isNullOrEmpty()) {
                initApps.scanAppsAsync()
            }

            val receiverFilter = IntentFilter("clean_notification") // clean all notification
            LocalBroadcastHelper.getInstance(this).registerReceiver(clearReceiver, receiverFilter)
        }

        // Runs on every connect, including reconnects that skipped the block above.
        NotificationHelper.Holder.instance.notifyNormalView()

        isListenerConnected = true
        super.onListenerConnected()
    }

    override fun onListenerDisconnected() {
        isListenerConnected = false
        unregisterClearReceiver() // Hủy đăng ký nếu bị ngắt kết nối
        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification?) {
        super.onNotificationPosted(statusBarNotification)

        // Both switches must be exactly true; if the store is null, the comparison against true
        // fails and the notification is ignored.
        if (ProtoFactory.store?.a("is_enable_hide_notification", false) != true ||
            ProtoFactory.store?.a("show_hide_notification_module", false) != true) {
            return
        }

        if (statusBarNotification != null) {

            // Check loại notification
            val notification = statusBarNotification.notification
            // Group summaries are dropped, so only the individual notifications of a group reach
            // the handler.
            if ((notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) {
                return
            }

            // Ongoing notifications, the android system package and this app's own notifications
            // are never processed.
            if (!statusBarNotification.isOngoing && "android" != statusBarNotification.packageName && mContext.packageName != statusBarNotification.packageName) {
                var hasHandled = false

                // A specific system notification key is snoozed instead of hidden
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if ("android" == statusBarNotification.packageName
                        && "0|android|40|null|1000" == statusBarNotification.key) {
                        SystemHelper.snoozeForever(this, statusBarNotification.key)
                        hasHandled = true
                    }
                }

                // The handler is rebuilt on demand in case it was never created or was cleared.
                if (!hasHandled) {
                    if (notificationHelper == null) {
                        notificationHelper = NotificationHandler(mContext)
                    }

                    if (notificationHelper != null && statusBarNotification.notification != null) {
                        val extras = statusBarNotification.notification.extras
                        // Only notifications without a progress bar pass, because both values must
                        // be 0, which getInt also returns for absent keys; a download showing 40
                        // of 100 is skipped.
                        if (extras != null && extras.getInt("android.progress") == 0 && extras.getInt("android.progressMax") == 0) {

                            val pkgName = statusBarNotification.packageName
                            // These packages are excluded by name even when every other check
                            // passes.
                            if (pkgName != "applock.lockapps.fingerprint.password.applocker"
                                && pkgName != "com.tenqube.notisave"
                                && pkgName != "com.hawk.notifybox"
                                && pkgName != "android"
                                && pkgName != "com.android.providers.contacts"
                                ) {
                                // The notification is handed to BackgroundTask2 on a background
                                // thread, with the service as its context.
                                ThreadUtils.executeBackground(
                                    BackgroundTask2(4, this@MyNotificationCatchService, statusBarNotification))
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Because of the isReceiverRegistered check, a second call does nothing, and this matters
     * since both onListenerDisconnected and onDestroy call it.
     */
    private fun unregisterClearReceiver() {
        try {
            if (isReceiverRegistered) {
                LocalBroadcastHelper.getInstance(mContext).unregisterReceiver(clearReceiver)
                isReceiverRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * An inner class so onReceive can call the service's own cancelAllNotifications; a
     * SecurityException from that call is only logged.
     */
    private inner class ClearNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (isListenerConnected) {
                    cancelAllNotifications() // clean all
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }
}
