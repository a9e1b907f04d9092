/*
 * Schedules a delayed one-time WorkManager job and posts a recall notification that opens
 * UserRecallGuideActivity. The state field moves from 1 to 4 when scheduleWorker enqueues the
 * work, and back to 1 when onVisibilityChanged(false) cancels it. showNotification clears the
 * previous notification and badge, posts under a rising id, updates launcher badges through
 * broadcasts for two manufacturers, and sets notifyPending. The next hidden visibility change then
 * reposts it after 100 ms through RunnableShowNotify. Remote config decides whether the feature is
 * on and how long the delay is, while debug mode reads values from ProtoFactory.instance instead.
 */
package app.recall

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MediatorLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.MainApplication
import app.analytics2.LockReporter
import app.locale.LocaleHelper
import app.text.crypto.RemoteConfig
import app.util.ProtoFactory
import app.util6.MiuiUtils
import app.util6.ThreadUtils
import com.talvelor.applock.R
import com.talvelor.applock.global.userrecall.UserRecallGuideActivity
import com.talvelor.applock.global.userrecall.UserRecallWorker
import drawable.DrawableLoader
import notification.util.ChannelServiceUtil
import notification.util.NotificationChannelUtil
import notification.util.NotificationDrawUtil
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class UserRecallHelper {
    /**
     * Volatile, so a write made on one thread is seen by others; the code only uses 1, meaning
     * scheduling allowed, and 4, meaning work enqueued.
     */
    @Volatile
    var state = 0
    /**
     * Next id to post under; showNotification increments it once per notification.
     */
    var notificationIdCounter = 0
    /**
     * The id that clearBadge cancels before a new notification is posted.
     */
    var lastNotificationId = 0
    /**
     * Set by showNotification after posting. Every onVisibilityChanged call resets it, but the
     * delayed repost runs after that reset and sets it true again.
     */
    var notifyPending = false
    /**
     * Written only by scheduleWorker.
     */
    var lastScheduledTime: Long = 0
    /**
     * Becoming visible schedules the worker only from state 1. The stored "UserRecallHelper" flag
     * (default true), notifications being enabled and user_recall_enabled must all allow it. Failures are swallowed.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // A missing ProtoFactory instance counts as allowed.
            var canScheduled = ProtoFactory.instance?.a("UserRecallHelper", true) ?: true
            if (canScheduled && !NotificationManagerCompat.from(MainApplication.appContext).areNotificationsEnabled()) {
                canScheduled = false
            }
            if (canScheduled && user_recall_enabled()) {
                // From state 4 a second visible call does not reschedule, so the work already
                // enqueued keeps its original delay.
                if (state == 1) {
                    try {
                        scheduleWorker()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // Cancels the "UserRecallHelper" work and resets state to 1, so the next visible call
            // can schedule again.
            if (state == 4) {
                try {
                    WorkManager.getInstance(MainApplication.appContext).cancelUniqueWork("UserRecallHelper")
                    state = 1
                } catch (e: Exception) {
                }
            }
            // The runnable is queued before the reset below and runs 100 ms later, so the true
            // value it sets is not overwritten by that reset.
            if (notifyPending) {
                ThreadUtils.runOnMainThreadDelayed(RunnableShowNotify(), 100L)
            }
        }
        notifyPending = false
    }

    /**
     * Cancels the last posted id and sets the badge count to 0 for the two manufacturers checked;
     * every Throwable is ignored.
     */
    fun clearBadge(context: Context) {
        try {
            NotificationManagerCompat.from(context).cancel(lastNotificationId)
            if ("vivo" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                updateVivoBadge(0, context)
            } else if ("samsung" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                updateLauncherBadge(0, context)
            }
        } catch (th: Throwable) {
        }
    }

    /**
     * Returns without posting when notifications are disabled. When isSystemLocale is false, the
     * title and button texts come from a context switched to the system locale, while the ticker
     * and content title always use the plain context.
     */
    @SuppressLint("MissingPermission")
    fun showNotification(isSystemLocale: Boolean) {
        try {
            val context = MainApplication.appContext
            val notifierCompat = NotificationManagerCompat.from(context)
            if (!notifierCompat.areNotificationsEnabled()) {
                return
            }
            val time = Date(System.currentTimeMillis())
            @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = formatter.format(time)

            val intent = Intent(context, UserRecallGuideActivity::class.java)
            intent.addFlags(268435456)
            val pendingIntent = PendingIntent.getActivity(
                MainApplication.appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationBuilder: NotificationCompat.Builder
            // On API 26 and later the channel must be created before posting, and the builder
            // names "USER_RECALL_NOTIFICATION_ID", so the channel created just above has to carry
            // that id.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannelUtil.initChannels()
                val createUserRecallChannel = NotificationDrawUtil.createUserRecallChannel()
                NotificationChannelUtil.enableBadge(createUserRecallChannel)
                if (Build.VERSION.SDK_INT >= 29) {
                    createUserRecallChannel.canBubble()
                }

                ChannelServiceUtil.enableVibration(createUserRecallChannel)
                notifierCompat.createNotificationChannel(createUserRecallChannel)
                notificationBuilder =
                    NotificationCompat.Builder(context, "USER_RECALL_NOTIFICATION_ID")
            } else {
                notificationBuilder = NotificationCompat.Builder(context)
            }

            // If switching the locale throws, the unchanged application context is used for the
            // texts.
            val localeContext = if (!isSystemLocale) {
                try {
                    LocaleHelper.updateLocale(context, LocaleHelper.getSystemLocale())
                } catch (e: Exception) {
                    e.printStackTrace()
                    context
                }
            } else {
                context
            }
            // The collapsed view uses remoteViewsRight and the expanded view uses remoteViewsLeft,
            // while the heads-up view picks remoteViewsLeft or remoteViewsLeftV13 below.
            @SuppressLint("RemoteViewLayout") val remoteViewsRight =
                RemoteViews(context.packageName, R.layout.live_locker_remind_notification_item)
            @SuppressLint("RemoteViewLayout") val remoteViewsLeft =
                RemoteViews(context.packageName, R.layout.default_notification)
            @SuppressLint("RemoteViewLayout") val remoteViewsLeftV13 =
                RemoteViews(context.packageName, R.layout.default_notification_asst)
            remoteViewsRight.setTextViewText(
                R.id.notification_title_asst,
                localeContext.getString(R.string.locker_recall_title)
            )
            remoteViewsLeft.setTextViewText(
                R.id.notification_title_asst,
                localeContext.getString(R.string.locker_recall_title)
            )
            remoteViewsLeft.setTextViewText(R.id.btn_lock, localeContext.getString(R.string.free))
            remoteViewsLeftV13.setTextViewText(
                R.id.notification_title_asst,
                localeContext.getString(R.string.locker_recall_title)
            )
            remoteViewsLeftV13.setTextViewText(
                R.id.btn_lock,
                localeContext.getString(R.string.free)
            )
            val ticker = context.getString(R.string.locker_recall_content)
            notificationBuilder.setSmallIcon(R.drawable.toolbar_applock_white)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setLargeIcon(null as android.graphics.Bitmap?)
            notificationBuilder.setDefaults(3)
            // The badge count the launcher shows.
            notificationBuilder.setNumber(1)
            notificationBuilder.setOngoing(false)
            notificationBuilder.setTicker(ticker)
            notificationBuilder.setContentTitle(ticker)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            notificationBuilder.setContentIntent(pendingIntent)

            notificationBuilder.setCustomContentView(remoteViewsRight)
            notificationBuilder.setCustomBigContentView(remoteViewsLeft)
            var isMiui13 = false
            try {
                var oemCheckVersionList: String = Build.MANUFACTURER
                if ("unknown" === oemCheckVersionList) {
                    oemCheckVersionList = Build.BRAND
                }
                if (oemCheckVersionList.equals(
                        "xiaomi",
                        ignoreCase = true
                    ) || oemCheckVersionList.equals("poco", ignoreCase = true) || oemCheckVersionList.equals(
                        "blackshark",
                        ignoreCase = true
                    )
                ) {
                    val miuiV =
                        MiuiUtils.getMiuiVersionName()
                    if (!TextUtils.isEmpty(miuiV)
                    ) {
                        // The pattern must match the whole version name and is case-sensitive, so
                        // "v13" and "v140" match but "v12" and "v1" do not.
                        isMiui13 = Pattern.matches("^v1[3-9][0-9]*", miuiV)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            notificationBuilder.setCustomHeadsUpContentView(if (isMiui13) remoteViewsLeftV13 else remoteViewsLeft)
            notificationBuilder.setGroup("USER_RECALL_NOTIFICATION_GROUP")
            val notification = notificationBuilder.build()
            // 128 is FLAG_HIGH_PRIORITY, which the builder has no setter for.
            notification.flags = notification.flags or 128
            // The old notification is cancelled and the new one goes under a fresh id. With
            // INSTANCE, the first post uses 100, and the second cancels 100 and posts 101.
            clearBadge(context)
            val notificationId = notificationIdCounter
            notificationIdCounter = notificationId + 1
            lastNotificationId = notificationId
            notifierCompat.notify(notificationId, notification)
            if ("vivo" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                updateVivoBadge(1, context)
            } else if ("samsung" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                updateLauncherBadge(1, context)
            }

            // Runs only after the notify call succeeds; an exception anywhere above skips this
            // step, notifyPending and the report below without any sign.
            ProtoFactory.instance?.m("UserRecallHelper", false)
            notifyPending = true

            LockReporter.sendEvent("back_notify", "back_notify_show")
        } catch (e: Exception) {
        }
    }

    /**
     * Passes true, so reposts skip the locale switch.
     */
    private inner class RunnableShowNotify : Runnable {
        override fun run() {
            showNotification(true)
        }
    }

    /**
     * The delay is in seconds. In debug mode it is 120 when ProtoFactory.instance is null,
     * otherwise the value its d call returns for "debug_user_recall_delay" with 120 given.
     */
    fun scheduleWorker() {
        var scheduleDelay: Long
        if (DrawableLoader.isDebugMode()) {
            scheduleDelay = ProtoFactory.instance.let {
                if (it != null) {
                    val d = 120L
                    it.d(d, "debug_user_recall_delay")
                } else {
                    val i = 120L
                    i
                }
            }
        } else {
            val context = MainApplication.appContext
            // An empty value falls back to "120" and a non-integer such as "2m" is caught and
            // becomes 120, while "300" gives a delay of 300 s.
            var value = RemoteConfig.getString("user_recall_delay_notify", "120")
            if (TextUtils.isEmpty(value)) {
                value = "120"
            }
            scheduleDelay = try {
                value.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                120
            }.toLong()
        }

        // setInitialDelay rejects a delay whose millisecond value would overflow when added to the
        // current time. For example, 120 s becomes 120000 ms, far below the limit.
        val request = OneTimeWorkRequest.Builder(UserRecallWorker::class.java)
            .setInitialDelay(scheduleDelay, TimeUnit.SECONDS)
            .build()
        val workManager = WorkManager.getInstance(MainApplication.appContext)
        // Cancels any work of the same name, then enqueues the request as unique work
        // "UserRecallHelper" with KEEP.
        workManager.cancelUniqueWork("UserRecallHelper")
        workManager.enqueueUniqueWork(
            "UserRecallHelper",
            ExistingWorkPolicy.KEEP,
            Collections.singletonList(request)
        )

        // The work info LiveData is mirrored into a MediatorLiveData observed forever with an
        // empty lambda; observeForever must be called on the main thread, so this method must run
        // there too.
        val liveData = workManager.getWorkInfoByIdLiveData(request.id)
        val data = MediatorLiveData<Any>()
        data.addSource(liveData) { data.value = it }
        data.observeForever { }
        // State 4 lets the next onVisibilityChanged(false) cancel this work and return the state
        // to 1.
        state = 4

        lastScheduledTime = System.currentTimeMillis()
        val time = Date(lastScheduledTime)
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val date = formatter.format(time)
    }

    /**
     * In release builds the feature is on only when "user_recall_enable" is exactly "1": empty
     * becomes "1" and is on, while "0" or "true" is off. In debug mode a null ProtoFactory
     * instance also counts as on.
     */
    private fun user_recall_enabled(): Boolean {
        val enabled: Boolean
        if (DrawableLoader.isDebugMode()) {
            enabled = ProtoFactory.instance.let {
                it?.a(
                    "debug_user_recall",
                    true
                )
            } ?: true
        } else {
            var value = RemoteConfig.getString(
                "user_recall_enable",
                "1"
            )
            if (TextUtils.isEmpty(value)) {
                value = "1"
            }
            enabled = "1" == value
        }

        return enabled

    }

    /**
     * The instance starts in state 1, so the first visible call may schedule, and its notification
     * ids start at 100.
     */
    object HolderSingletonInstance {
        val INSTANCE = UserRecallHelper().apply {
            state = 1
            notificationIdCounter = 100
            lastNotificationId = 100
        }
    }

    companion object {
        /**
         * Sends a BADGE_COUNT_UPDATE broadcast naming the package and launcher activity; nothing
         * is sent when the package has no launch intent or component.
         */
        fun updateLauncherBadge(i: Int, context: Context) {
            try {
                val splashClassName =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?.getComponent()?.getClassName()
                if (TextUtils.isEmpty(splashClassName)) {
                    return
                }
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                intent.putExtra("badge_count_package_name", context.packageName)
                intent.putExtra("badge_count_class_name", splashClassName)
                intent.putExtra("badge_count", i)
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same as updateLauncherBadge, but with the other broadcast action and extra names.
         */
        fun updateVivoBadge(i: Int, context: Context) {
            try {
                val splashClassName =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?.getComponent()?.getClassName()
                if (TextUtils.isEmpty(splashClassName)) {
                    return
                }
                val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                intent.putExtra("packageName", context.packageName)
                intent.putExtra("className", splashClassName)
                intent.putExtra("notificationNum", i)
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
