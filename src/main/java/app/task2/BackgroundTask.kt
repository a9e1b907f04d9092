/*
 * Runs one of three jobs chosen by kind, and reads payload and target as types that depend on
 * kind. Kind 0 completes a future adapter with null and cancels a future. Kind 1 loads the stored
 * notifications of one package, attaches app info to each one, posts the list to a
 * HideNotificationViewModel, deletes those rows, and then schedules a main-thread runnable. Any
 * other kind builds a VideoTaskInfo for each download task of a page URL, from a stored record or
 * from the task's own fields, and posts all but those with retryCount 10 to a
 * PrivacyBrowserViewModel.
 */
package app.task2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteFullException
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import applock.lockapps.fingerprint.password.applocker.R
import app.MainApplication
import app.analytics2.LockReporter
import app.common.StorageDirs
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity
import app.dispatch3.DualRunnable
import app.download2.VideoTaskInfo
import app.download3.SiteResolver
import app.lock2.LockManager
import app.m3u8.DownloadTaskStore
import app.m3u8.M3u8Utils
import app.media.ErrorFallback
import storage.MmkvStore
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.bases.database.db.NotificationDatabase
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel
import com.tencent.mmkv.MMKV
import download.db.DownloadDbHelper
import download.db.DownloadRecords
import java.util.concurrent.Future

/**
 * run casts payload and target without checks, so a type that does not fit the kind throws
 * ClassCastException when the task runs.
 */
class BackgroundTask(val kind: Int, val payload: Any?, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The adapter is completed with null before target is cancelled with interruption
                // allowed.
                val arg = payload as CallbackToFutureAdapter.Completer<Any?>
                arg.set(null)
                (target as Future<*>).cancel(true)
                return
            }
            1 -> {
                val pkg = payload as String
                var notifications: List<NotificationEntity>
                try {
                    // When the database is full, the list comes from ErrorFallback instead of the
                    // task failing.
                    notifications = NotificationDatabase.getInstance().notificationDao()!!.getByPackage(pkg) as List<NotificationEntity>
                } catch (e: SQLiteFullException) {
                    notifications = ErrorFallback.fallbackList(e)
                }

                // Notifications posted by this app itself are shown under its own label.
                if (TextUtils.equals(pkg, "applock.lockapps.fingerprint.password.applocker")) {
                    // One AppInfo is shared by every notification of this package, and each title
                    // and content is replaced with a string resource.
                    val fakeAppInfo = AppInfo("applock.lockapps.fingerprint.password.applocker")
                    fakeAppInfo.appName = ResourceUtil.getStringRes(R.string.ag_)

                    for (notificationMessageModel in notifications) {
                        notificationMessageModel.payload = fakeAppInfo
                        notificationMessageModel.title = "\uD83D\uDD12 " + ResourceUtil.getStringRes(R.string.agb)
                        notificationMessageModel.content = ResourceUtil.getStringRes(R.string.aga)
                    }

                    // The event is sent only when MMKV is missing or has_reported_hide_notify_ga
                    // is false, and only while first_notify_self_click is not yet true in
                    // reportedFlags. That flag is set right after sending.
                    val mmkv: MMKV? = MmkvStore.mmkv
                    if (mmkv == null || !mmkv.a("has_reported_hide_notify_ga", false)) {
                        val reportedEvents = LockReporter.reportedFlags
                        if (reportedEvents["first_notify_self_click"] != true) {
                            LockReporter.sendEvent("first_notify", "first_notify_self_click")
                            reportedEvents["first_notify_self_click"] = true
                        }
                    }
                } else {
                    val context = MainApplication.appContext
                    var appInfo: AppInfo? = null
                    try {
                        // When the database is full, appInfo stays null, so the fake icon is
                        // skipped and every notification gets a null payload.
                        appInfo = LockDatabase.getInstance(context).lockStateDao().getAppByPackage(pkg)
                    } catch (e: SQLiteFullException) {
                        e.printStackTrace()
                    }

                    // The pair's first value becomes fakeLabel and its second becomes fakeIcon.
                    // Both are applied only when the pair and the app row both exist.
                    val fakeIcon = LockManager.getInstance().fakeIcons?.get(pkg)
                    if (fakeIcon != null && appInfo != null) {
                        appInfo.fakeLabel = fakeIcon.first
                        appInfo.fakeIcon = fakeIcon.second
                    }

                    for (notificationMessageModel in notifications) {
                        notificationMessageModel.payload = appInfo
                    }
                }
                (target as HideNotificationViewModel).notificationsLiveData.postValue(notifications)

                try {
                    // Rows are removed once they have been read, so a later run for the same
                    // package sees only rows stored after this one.
                    NotificationDatabase.getInstance().notificationDao()!!.deleteByPackage(pkg)
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                }

                // This is scheduled last, after the read, the post and the delete.
                ThreadUtils.runOnMainThread(DualRunnable(1))
                return
            }
            else -> {
                // Results keep the order that getSortedTasks returns.
                val videoTasks: MutableList<VideoTaskInfo> = ArrayList()
                val context = MainApplication.appContext
                // When the page has an active task, the loop skips tasks in state 2 with
                // retryCount 0.
                val useAndroidDb = DownloadTaskStore.getInstance().hasActiveTask(payload as String)
                val sortedTasks = DownloadTaskStore.getInstance().getSortedTasks(payload)
                var i = 0
                while (i < sortedTasks.size) {
                    val nestedGroupTaskInfo = sortedTasks[i]
                    if (useAndroidDb && nestedGroupTaskInfo.state == 2 && nestedGroupTaskInfo.retryCount == 0) {
                        i++
                        continue
                    }
                    var videoTaskInfo1: VideoTaskInfo? = null
                    // A task with parts and a positive retryCount is matched against record_info
                    // rows by father_link and part number. Every other task is looked up by its
                    // download URL.
                    if (nestedGroupTaskInfo.hasParts() && nestedGroupTaskInfo.retryCount > 0) {
                        // Look up the stored record of this part under its parent link.
                        val fatherLink = nestedGroupTaskInfo.pageUrl
                        val part = nestedGroupTaskInfo.retryCount
                        var helper: SQLiteOpenHelper? = null
                        var database: SQLiteDatabase? = null
                        var cursor: Cursor? = null
                        try {
                            helper = DownloadDbHelper(context)
                            database = helper.readableDatabase
                            cursor = database.rawQuery("select * from record_info where father_link = ?", arrayOf(fatherLink))
                            // If several rows share the part number, the last one read wins. The
                            // part > 0 test always holds here, because this branch needs
                            // retryCount > 0.
                            while (cursor != null && cursor.moveToNext()) {
                                val record = DownloadRecords.cursorToRecord(cursor)
                                if (record.retryCount == part && part > 0) {
                                    videoTaskInfo1 = record
                                }
                            }
                        } catch (e: Exception) {
                            // A query error leaves videoTaskInfo1 null, so a fresh record is built
                            // below.
                            e.printStackTrace()
                        } finally {
                            // Each of helper, database and cursor is closed only if it was
                            // created, and this happens whether the query succeeded or threw.
                            helper?.close()
                            if (database != null && database.isOpen) {
                                database.close()
                            }
                            if (cursor != null && !cursor.isClosed) {
                                cursor.close()
                            }
                        }
                    } else {
                        videoTaskInfo1 = DownloadRecords.findByDownloadLink(context, nestedGroupTaskInfo.url)
                    }

                    var videoTaskInfo = videoTaskInfo1
                    // With no stored record, the fields are filled from the task itself.
                    if (videoTaskInfo == null) {
                        videoTaskInfo = VideoTaskInfo()
                        videoTaskInfo.jsonString = nestedGroupTaskInfo.url
                        videoTaskInfo.defaultReferUrl = nestedGroupTaskInfo.pageUrl
                        videoTaskInfo.fileName = nestedGroupTaskInfo.targetName
                        videoTaskInfo.setFileDir(StorageDirs.getStoragePath(context))
                        videoTaskInfo.state = nestedGroupTaskInfo.state
                        videoTaskInfo.createTime = System.currentTimeMillis()
                        // status becomes 2 when the target file already exists, and 1 otherwise. A
                        // null from getFile throws here because of !!.
                        if (videoTaskInfo.getFile(context)!!.exists()) {
                            videoTaskInfo.status = 2
                        } else {
                            videoTaskInfo.status = 1
                        }

                        videoTaskInfo.retryCount = nestedGroupTaskInfo.retryCount
                        // duration is widened to Long.
                        videoTaskInfo.videoLength = nestedGroupTaskInfo.duration.toLong()
                        videoTaskInfo.thumbnailUrl = nestedGroupTaskInfo.imageUrl
                        videoTaskInfo.fileSize = nestedGroupTaskInfo.size
                        videoTaskInfo.content = nestedGroupTaskInfo.content
                        videoTaskInfo.referUrl = nestedGroupTaskInfo.buildReferUrl()
                        videoTaskInfo.discontinuity = nestedGroupTaskInfo.discontinuity

                        // audioLink is set only when the page languages (webViewUA) are non-empty and the refer URL
                        // resolves to that site.
                        if (!TextUtils.isEmpty(M3u8Utils.webViewUA) && SiteResolver.isNetflav(context, videoTaskInfo.defaultReferUrl)) {
                            videoTaskInfo.audioLink = M3u8Utils.webViewUA
                        }

                        // With retryCount above 10, the url of the page's first task whose
                        // retryCount is exactly 10 is taken as audioUrl. For example, tasks with
                        // retryCount 11 and 10 give the 11 the url of the 10.
                        if (videoTaskInfo.retryCount > 10) {
                            var audioUrl = ""
                            val downloadTaskList = DownloadTaskStore.getInstance().getTasks(payload as String)
                            var position = 0
                            while (true) {
                                if (position >= downloadTaskList.size) {
                                    break
                                }
                                val downloadTaskInfo = downloadTaskList.get(position)
                                if (downloadTaskInfo.retryCount == 10) {
                                    audioUrl = downloadTaskInfo.url
                                    break
                                }
                                position++
                            }

                            // A refer URL that is not Facebook always takes audioUrl and status 3.
                            // A Facebook one does so only above 10000, and then retryCount is
                            // divided by 100, so 10203 becomes 102.
                            if (!TextUtils.isEmpty(audioUrl)) {
                                if (!SiteResolver.isFacebook(context, videoTaskInfo.defaultReferUrl)) {
                                    videoTaskInfo.audioUrl = audioUrl
                                    videoTaskInfo.status = 3
                                } else if (videoTaskInfo.retryCount > 10000) {
                                    videoTaskInfo.audioUrl = audioUrl
                                    videoTaskInfo.status = 3
                                    videoTaskInfo.retryCount = videoTaskInfo.retryCount / 100
                                }
                            }
                        }
                    } else {
                        // A stored record is kept but marked finished, and it is refreshed with
                        // the task's retryCount and url, with the page URL as its refer URL.
                        videoTaskInfo.finished = true
                        videoTaskInfo.retryCount = nestedGroupTaskInfo.retryCount
                        videoTaskInfo.jsonString = nestedGroupTaskInfo.url
                        videoTaskInfo.defaultReferUrl = payload as String
                    }
                    // cookie, userAgent and origin overwrite the record only when they are
                    // non-empty, so a blank value keeps whatever the record already holds.
                    if (!TextUtils.isEmpty(nestedGroupTaskInfo.cookie)) {
                        videoTaskInfo.cookies = nestedGroupTaskInfo.cookie
                    }

                    if (!TextUtils.isEmpty(nestedGroupTaskInfo.userAgent)) {
                        videoTaskInfo.userAgent = nestedGroupTaskInfo.userAgent
                    }

                    if (!TextUtils.isEmpty(nestedGroupTaskInfo.origin)) {
                        videoTaskInfo.origin = nestedGroupTaskInfo.origin
                    }

                    TextUtils.isEmpty(nestedGroupTaskInfo.title)

                    // Each task that was not skipped adds exactly one entry, in loop order.
                    videoTasks.add(videoTaskInfo)
                    i++
                }

                // Tasks whose retryCount is exactly 10, the source of audioUrl above, are left out
                // of the posted list.
                val filtered: MutableList<VideoTaskInfo> = ArrayList()
                for (videoTaskInfo in videoTasks) {
                    if (videoTaskInfo.retryCount != 10) {
                        filtered.add(videoTaskInfo)
                    }
                }
                (target as PrivacyBrowserViewModel).tabHistory.postValue(filtered)
            }
        }
    }
}
