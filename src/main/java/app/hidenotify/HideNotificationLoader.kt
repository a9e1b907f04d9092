/*
 * Loads the data for the hidden-notification screen and posts it to the view model's LiveData, so
 * it can run off the main thread. If the view model is processing, it first sets extendInt2 back
 * to 0 for each app currently hidden, and it may then insert a one-time tip notification. It
 * reloads the hidden apps, sorts them, applies fake labels and icons, and loads at most five
 * icons. Finally it groups stored notifications by package and keeps one per package, with an
 * unread count and an app payload.
 */
package app.hidenotify

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import app.MainApplication
import app.analytics2.LockReporter
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity
import app.icon.loader.IconUtils
import app.lock2.AppTypeComparator
import app.lock2.LockManager
import app.media.ErrorFallback
import app.util.ProtoFactory as SharedPreUtil
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.bases.database.db.NotificationDatabase
import java.util.Collections

/**
 * showTip enables the one-time tip notification, and excludedPackage is reported with an unread
 * count of 0.
 */
class HideNotificationLoader(
    private val viewModel: HideNotificationViewModel,
    private val showTip: Boolean,
    private val excludedPackage: String?,
) : Runnable {
    override fun run() {

        // A full database falls back to ErrorFallback's list. The flag is lowered once the updates
        // finish or stop on SQLiteFullException.
        if (viewModel.isProcessing) {
            val appList: List<AppInfo> = try {
                hiddenNotificationApps()
            } catch (e: SQLiteFullException) {
                ErrorFallback.fallbackList(e)
            }
            val pkgList: MutableList<String> = ArrayList()
            for (info in appList) {
                pkgList.add(info.packageName)
            }
            try {
                val dao = LockDatabase.getInstance(MainApplication.appContext).lockStateDao()
                for (pkg in pkgList) dao.updateExtendInt2(0, pkg)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
            viewModel.isProcessing = false
        }
        if (showTip) {
            var store = SharedPreUtil.store
            // The tip is added only when the store is missing or has_added_hide_notification_tip
            // is unset. With no store, nothing is marked, so it is inserted again on each run.
            if (store == null || !store.a("has_added_hide_notification_tip", false)) {
                val notification = NotificationEntity()
                notification.appPkgName = "applock.lockapps.fingerprint.password.applocker"
                notification.title = "🔒 ${ResourceUtil.getStringRes(R.string.noti_hide_tip_title)}"
                notification.content = ResourceUtil.getStringRes(R.string.noti_hide_tip_content)
                notification.notiAt = System.currentTimeMillis()
                try {
                    NotificationDatabase.getInstance().notificationDao()!!.insert(notification)
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                }
                store = SharedPreUtil.store
                // The tip is marked as added even when the insert above hit SQLiteFullException.
                store?.m("has_added_hide_notification_tip", true)
                //埋点
                val reportedFlags = LockReporter.reportedFlags
                store = SharedPreUtil.store
                // first_notify is sent only while has_reported_hide_notify_ga is unset and the
                // in-memory reportedFlags entry is not true. Only reportedFlags is updated here.
                if (store == null || !store.a("has_reported_hide_notify_ga", false)) {
                    if (reportedFlags["first_notify_self_show"] != true) {
                        LockReporter.sendEvent("first_notify", "first_notify_self_show")
                        reportedFlags["first_notify_self_show"] = true
                    }
                }
            }
        }
        val appList: ArrayList<AppInfo> = try {
            hiddenNotificationApps()
        } catch (e: SQLiteFullException) {
            ErrorFallback.fallbackList(e)
        }
        //按照自定义逻辑进行排序
        Collections.sort(appList, AppTypeComparator())
        val pm = MainApplication.appContext.packageManager
        //取出前5个图标，用以展示在图标列表上
        var drawableCount = 0
        for (info in appList) {
            val fakeIcon = LockManager.Holder.instance.fakeIcons?.get(info.packageName)
            fakeIcon?.let {
                info.fakeLabel = it.first
                info.fakeIcon = it.second
            }
            // Only successful loads count toward the five. If an icon throws, the next app is
            // tried, and apps after the fifth loaded icon keep no icon.
            if (drawableCount < 5) {
                try {
                    // An empty fakeIcon means no disguise, so the real icon comes from
                    // PackageManager.
                    info.icon = if (TextUtils.isEmpty(info.fakeIcon)) pm.getApplicationIcon(info.packageName) else IconUtils.loadDrawable(MainApplication.appContext, info.fakeIcon)
                    drawableCount++
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //读取被隐藏的通知列表
        val notiList: List<NotificationEntity> = try {
            NotificationDatabase.getInstance().notificationDao()!!.getAllNotifications() as List<NotificationEntity>
        } catch (e: SQLiteFullException) {
            ErrorFallback.fallbackList(e)
        }

        //把全部通知按照包名归类
        val pkgNotiMap: MutableMap<String?, MutableList<NotificationEntity>> = LinkedHashMap()
        for (noti in notiList) {
            val pkg = noti.appPkgName
            pkgNotiMap.getOrPut(pkg) { ArrayList() }.add(noti)
        }

        //从每个包里拿出一条通知进行展示
        val displayNotiList = ArrayList<NotificationEntity>(pkgNotiMap.size)
        for (entry in pkgNotiMap.entries) {
            // Each group was created holding one entry, so first() always has an element. That
            // notification stands in for its whole package.
            val noti = entry.value.first()
            //查询当前包的未读通知数量
            val unReadCount = if (excludedPackage != null && excludedPackage == noti.appPkgName) {
                0
            } else {
                try {
                    NotificationDatabase.getInstance().notificationDao()!!.countUnread(noti.appPkgName)
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                    0
                }
            }
            noti.unreadCount = unReadCount

            // The app's own tip rows get a bare AppInfo. Their unread count is 1 or 0, taken from
            // the representative notification's isRead flag instead of countUnread.
            if (noti.appPkgName == "applock.lockapps.fingerprint.password.applocker") {
                // The row's icon and name come from IconDisguise (see HideNotificationMainRvAdapter).
                noti.payload = AppInfo("applock.lockapps.fingerprint.password.applocker")
                noti.unreadCount = if (noti.isRead) 0 else 1
            } else {
                // A missing row or a full database leaves payload null. Fake label and icon are
                // applied only when a row was found.
                val appInfo = try {
                    LockDatabase.getInstance(MainApplication.appContext).lockStateDao().getAppByPackage(noti.appPkgName)
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                    null
                }
                val fakeIcon = LockManager.Holder.instance.fakeIcons?.get(noti.appPkgName)
                fakeIcon?.let {
                    appInfo?.fakeLabel = it.first
                    appInfo?.fakeIcon = it.second
                }
                noti.payload = appInfo
            }

            displayNotiList.add(noti)
        }

        //更新加锁应用列表
        viewModel.appsLiveData.postValue(appList)
        //更新通知列表
        viewModel.notificationsLiveData.postValue(displayNotiList)
    }

    /** The apps whose notifications are hidden: extendInt2 = 1 (set by task.UpdateSelectionTask). */
    private fun hiddenNotificationApps(): ArrayList<AppInfo> {
        // Reads every app row and keeps those with extendInt2 == 1 in a new ArrayList, which the
        // caller then sorts in place.
        val all = LockDatabase.getInstance(MainApplication.appContext).lockStateDao().getAllApps() as List<AppInfo>
        return all.filterTo(ArrayList()) { it.extendInt2 == 1 }
    }
}
