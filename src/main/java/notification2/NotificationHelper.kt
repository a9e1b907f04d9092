package notification2

import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.util.Pair
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.MainApplication
import app.analytics2.LockReporter
import app.callback.CryptoHelper
import app.channel.ChannelConfigurator
import app.channel.ChannelFactory
import app.common.ChannelVibrationUtils
import app.common.LockAlarmChannels
import app.report.ErrorReporter
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity
import app.lock2.LockManager as FakeIconRepository
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.lock.dialog.ErrorResultHolder
import app.locale.LocaleHelper
import app.log.AppLogger
import app.media.ErrorFallback
import app.util.ProtoFactory
import app.util2.IconDisguise
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.lock.UnlockSelfActivity
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.bases.database.db.NotificationDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import notification.util.NotificationChannelUtil
import java.text.SimpleDateFormat

class NotificationHelper {
    class Holder {
        companion object {
            @JvmField val instance: NotificationHelper = NotificationHelper()
        }
    }

    val keyguardManager: KeyguardManager
    val scope: CoroutineScope

    init {
        this.scope = CoroutineScope(Dispatchers.Main.plus(CryptoHelper.newDefaultRequest()))
        val context: Context = MainApplication.appContext
        this.keyguardManager = context.getSystemService("keyguard") as KeyguardManager
    }

    fun notifyNormalView() {
        val store = ProtoFactory.getStore()
        if (store != null && store.a("show_hide_notification_module", false)) {
            val context = MainApplication.appContext
            var isScreenOn = true
            try {
                // If PowerManager is unavailable or throws, the screen counts as on, so only the
                // keyguard check can block the update.
                val pm = context.getSystemService("power") as? PowerManager
                if (pm != null) {
                    isScreenOn = pm.isInteractive
                }
            } catch (e: Exception) {
            }
            // The view is rebuilt only while the device is unlocked and the screen is interactive.
            // Otherwise the notification already posted stays as it is.
            if (!keyguardManager.isKeyguardLocked) {
                if (isScreenOn) {
                    scope.launch {
                        var flow2 = flow {
                            var list: Iterable<NotificationEntity>
                            try {
                                list = NotificationDatabase.getInstance().notificationDao()!!.allNotifications as List<NotificationEntity>
                            } catch (e: SQLiteFullException) {
                                // When the database is full, the fallback supplies the list
                                // instead of failing the flow.
                                list = ErrorFallback.fallback<List<NotificationEntity>>(e)
                            }

                            // Entities with a null package name all fall into a single group.
                            val groupedMap = list.groupBy { it.appPkgName }

                            // 转换为带计数的列表
                            val result = groupedMap.map { (_, entities) ->
                                entities.first().apply {
                                    // Each group's first entity is reused and mutated in place.
                                    // For example, three rows for one package collapse into that
                                    // package's first row with unreadCount 3.
                                    unreadCount = entities.size
                                }
                            }.also { processedList ->
                                // 特殊处理单条记录情况
                                if (processedList.size == 1) {
                                    // The AppInfo lookup runs only when exactly one app has
                                    // notifications, because createContentIntent passes an app
                                    // name only in that case.
                                    val single = processedList[0]
                                    val appContext = MainApplication.appContext
                                    // A null package name is looked up as an empty string.
                                    val pkgName = processedList[0].appPkgName ?: ""
                                    val appInfo: AppInfo? = try {
                                        LockDatabase.getInstance(appContext)
                                            .lockStateDao()
                                            .getAppByPackage(pkgName)
                                    } catch (e: SQLiteFullException) {
                                        e.printStackTrace()
                                        // A full lock database leaves payload null, so the intent
                                        // carries no app name.
                                        null
                                    }
                                    single.payload = appInfo
                                }
                            }
                            // Any error in this flow is swallowed by catch, so nothing is emitted
                            // and the current notification is left unchanged.
                            emit(result)
                        }
                            .flowOn(Dispatchers.IO)
                            .catch { }

                        flow2.collect {
                            if (it.isNullOrEmpty()) {
                                // No grouped notifications means the summary is removed. Only id
                                // 103 is cancelled.
                                NotificationManagerCompat.from(MainApplication.appContext).cancel(103)
                            } else {
                                val view: RemoteViews
                                // API 31 and above uses a separate layout. Colors and logo are
                                // applied by hand only for the stock layout.
                                var res: Int =
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        R.layout.layout_notification
                                    } else {
                                        R.layout.layout_notification_stock
                                    }

                                view = RemoteViews(MainApplication.appContext.packageName, res)
                                fillNotificationViews(it, view)
                                val pendingIntent = createContentIntent(it)
                                buildNotification(view, pendingIntent, false)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun cancelNotification() {
            try {
                val notificationManager = NotificationManagerCompat.from(MainApplication.appContext)
                // Failures are ignored. Only id 103 is cancelled, so a notification posted under
                // 109 remains.
                notificationManager.cancel(103)
            } catch (e: Exception) {
            }
        }

        fun buildNotification(
            remoteViews: RemoteViews,
            contentIntent: PendingIntent?,
            vibrate: Boolean,
        ): Notification {
            val context = MainApplication.appContext
            val notificationMgr = NotificationManagerCompat.from(context)

            if (Build.VERSION.SDK_INT >= 26) {
                // The channel is rebuilt on every call. Any failure is reported and building
                // continues regardless.
                try {
                    NotificationChannelUtil.initChannels()
                    val channel = ChannelFactory.createChannel()
                    ChannelConfigurator.configure(channel)
                    LockAlarmChannels.disableLights(channel)
                    ChannelVibrationUtils.disableVibration(channel)
                    NotificationManagerCompat.from(context).createNotificationChannel(channel)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }

            val builder = NotificationCompat.Builder(context, "noti_catch_channel")
            builder.setCustomContentView(remoteViews)
            builder.setAutoCancel(false)
            builder.setSmallIcon(IconDisguise.getIconResId())
            // -2 is the minimum priority, which keeps the entry low in the shade.
            builder.setPriority(-2)
            builder.setContentIntent(contentIntent)
            // Ongoing and not auto-cancelled, so the user cannot swipe it away. It is removed only
            // by cancelling its id.
            builder.setOngoing(true)

            // 深色模式处理
            val isDarkMode = ErrorResultHolder.isDarkMode(context)
            // 布局背景
            if (Build.VERSION.SDK_INT < 31) {
                remoteViews.setTextColor(
                    R.id.txt_notification_number,
                    if (isDarkMode) context.getColor(R.color.mtrl_black) else context.getColor(R.color.alock_white_color)
                )
                remoteViews.setImageViewResource(
                    R.id.ico_notification_logo,
                    IconDisguise.getDefaultIconResId()
                )
                remoteViews.setInt(
                    R.id.notification_root_layout,
                    "setBackgroundColor",
                    if (isDarkMode) context.getColor(R.color.notification_bg_black_mode) else context.getColor(R.color.mtrl_black)
                )
            }

            if (Build.VERSION.SDK_INT >= 35) {
                try {
                    // 通知栏没有内边距
                    val bigView = remoteViews.clone() // 创建副本以独立修改
                    bigView.setViewPadding(R.id.notification_root_layout, 0, 0, 0, 0)
                    builder.setCustomBigContentView(bigView)

                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                } catch (e: Exception) {
                }
            }
            // 创建并显示通知
            val notification = builder.build()
            // Vibrating posts use id 109, so they coexist with the silent 103 notification instead
            // of replacing it.
            notificationMgr.notify(if (vibrate) 109 else 103, notification)
            LockReporter.sendEvent("notify", "notify_bar_show")
            return notification
        }

        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) {
                return null
            }

            // An existing bitmap is returned as is, without drawing.
            if (drawable is BitmapDrawable && drawable.getBitmap() != null) {
                return drawable.getBitmap()
            }
            var bitmap: Bitmap? = null

            if (drawable.getBounds().isEmpty()) {
                // Bitmap.createBitmap throws for non-positive sizes, such as the -1 intrinsic size
                // some drawables report. The caller's catch then drops that icon.
                bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
                )
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bitmap)
            // The caller's drawable keeps these new bounds after the call.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.draw(canvas)
            return bitmap
        }

        fun createContentIntent(data: List<NotificationEntity>): PendingIntent {
            val intent = Intent(MainApplication.appContext, UnlockSelfActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Only when a single app is listed do the extras name it. Otherwise the activity
            // receives just the source code 32.
            intent.putExtra("unlockSelfFrom", 32)
            if (data.size == 1) {
                intent.putExtra("notification_pkg_name", data.get(0).appPkgName)
                intent.putExtra("notification_app_name", data.get(0).payload?.appName)
            }
            return PendingIntent.getActivity(
                MainApplication.appContext,
                data.hashCode(),
                intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun fillNotificationViews(data: List<NotificationEntity?>, view: RemoteViews) {
            var unreadCnt = 0

            if (AppLogger.initialized) {
            }

            // 清空现有图标
            view.removeAllViews(R.id.container_notification_icons)

            val dateFormat: SimpleDateFormat? =
                SimpleDateFormat("aa hh:mm", LocaleHelper.getCurrentLocale())
            val now: String = dateFormat!!.format(System.currentTimeMillis())
            var position = 0;
            for (entry in data) {
                // Null entries throw here. Every entry counts toward the unread total, including
                // entries beyond the icon limit.
                unreadCnt += entry!!.unreadCount

                // Only the first five entries get icons. An icon that fails to load leaves no slot
                // and is not replaced.
                if (position < 5) {
                    var iconBitmap: Bitmap? = null
                    try {
                        val pkgName: String? = entry.appPkgName
                        if (pkgName != null) {
                            val pair: @JvmSuppressWildcards Any? =
                                FakeIconRepository.Holder.instance.fakeIcons?.get(pkgName)
                            // A disguise icon name mapped for the package takes priority over the
                            // real app icon.
                            val iconName: String? = (pair as Pair<Any?, String?>?)?.second
                            val iconDrawable: Drawable?
                            if (!TextUtils.isEmpty(iconName)) {
                                iconDrawable =
                                    IconUtils.loadDrawable(MainApplication.appContext, iconName!!)
                            } else {
                                iconDrawable = AppIconModel.loadIcon(pkgName)
                            }
                            iconBitmap =
                                drawableToBitmap(iconDrawable)
                        }
                    } catch (_: Exception) {
                    }

                    if (iconBitmap != null) {
                        val iconView = RemoteViews(
                            MainApplication.appContext.packageName,
                            R.layout.layout_notification_icon
                        )
                        iconView.setImageViewBitmap(R.id.ico_notification_item, iconBitmap)
                        view.addView(R.id.container_notification_icons, iconView)
                    }
                }
                position++

            }

            // 处理过多图标
            if (position > 5) {
                // Past five entries a dots indicator is appended. For example, 7 apps show 5 icons
                // plus dots.
                val moreIconView = RemoteViews(
                    MainApplication.appContext.packageName,
                    R.layout.layout_notification_icon
                )
                moreIconView.setImageViewResource(
                    R.id.ico_notification_item,
                    R.drawable.more_indicator_dots
                )
                view.addView(R.id.container_notification_icons, moreIconView)
            }

            // 设置通知文本
            view.setTextViewText(
                R.id.txt_notification_number, if (unreadCnt == 1)
                    ResourceUtil.getFormattedString(R.string.noti_new_message, unreadCnt.toString())
                else
                    ResourceUtil.getFormattedString(R.string.noti_new_messages, unreadCnt.toString())
            )
            // The time shown is when the view was built, not when any message arrived.
            view.setTextViewText(R.id.txt_notification_time, now)
        }
    }
}
