package app.background

import android.database.sqlite.SQLiteFullException
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.MainApplication
import app.checks.FeedbackLogger
import app.concurrent.FutureChains
import app.concurrent.ImmediateFutures
import app.db.entity.AppInfo
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.download4.DownloadTaskHelper
import app.loading.LoadTasksStarter
import app.crash.FinishRunnable
import app.crash.PageResult
import app.observe.ObserverOwner
import app.progress.ProgressTask
import app.ui.listener.AdItem
import app.core.AsyncTaskHolder
import app.util.ProtoFactory
import com.talvelor.applock.hidenotification.service.MyNotificationCatchService
import com.talvelor.applock.hidenotification.service.NotificationHandlerWorker
import com.talvelor.bases.database.db.LockDatabase
import java.util.Collections

/**
 * kind picks the branch. target and argument are cast to that branch's types, so a mismatched pair
 * throws ClassCastException.
 */
class BackgroundTask2 : Runnable {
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
            0 -> {
                val core = this.target as ReportCore
                val value = this.argument as String
                val loader = core.host.loader
                val queryKey = PageResult.truncate(1024, value)
                // The check and set share one lock, so concurrent calls with the same key post
                // only one FinishRunnable.
                synchronized(loader.pending) {
                    val current = loader.pending.reference
                    if (queryKey == current) {
                        return
                    }
                    loader.pending.set(queryKey, true)
                }
                loader.executor.executor.post(FinishRunnable(loader, 0))
                return
            }
            1 -> {
                val progressTask = this.target as ProgressTask
                // Throws when the callback has no session.
                val listener = progressTask.callback.session!!.listener
                listener.dispatch(this.argument as AdItem)
                return
            }
            2 -> {
                val holder = this.target as AsyncTaskHolder
                val completer = this.argument as CallbackToFutureAdapter.Completer
                var releaseQueued = true
                // The result future is created only once. A holder already RELEASED gets the null
                // future instead of starting a load.
                if (holder.result == null) {
                    if (holder.state !== AsyncTaskHolder.TaskState.RELEASED) {
                        holder.result = CallbackToFutureAdapter.getFuture(LoadTasksStarter(holder))
                    } else {
                        holder.result = ImmediateFutures.NullFuture.INSTANCE
                    }
                }
                val result = holder.result
                // Branches use enum ordinals, so reordering TaskState changes which branch runs.
                when (holder.state.ordinal) {
                    1, 5, 6, 7, 8 -> {
                        // Without the permit, a missing or cancelled pending task means there is
                        // nothing to drain.
                        if (!holder.permit.isHeld()) {
                            val pending = holder.pendingTask.result
                            if (pending == null || pending.cancelled.get()) {
                                releaseQueued = false
                            }
                        }
                        holder.pendingTask.cancel()
                        holder.setState(AsyncTaskHolder.TaskState.RELEASING)
                        if (releaseQueued) {
                            FeedbackLogger.check(null, holder.queue.isEmpty())
                            holder.drainQueue()
                        }
                    }
                    2, 3, 4 -> {
                        val noOperation = (holder.currentOperation == null)
                        FeedbackLogger.check(null, noOperation)
                        holder.setState(AsyncTaskHolder.TaskState.RELEASING)
                        FeedbackLogger.check(null, holder.queue.isEmpty())
                        holder.drainQueue()
                    }
                    // These states finish the release directly without draining the queue.
                    9, 10 -> {
                        holder.setState(AsyncTaskHolder.TaskState.RELEASING)
                        holder.finishRelease()
                    }
                    else -> holder.reportIgnored("release() ignored due to being in state: " + holder.state)
                }
                // The completer gets the result on every path, including the ignored one.
                FutureChains.propagate(result, completer)
                return
            }
            3 -> {
                val observerOwner = this.target as ObserverOwner
                val observer = this.argument as Observer<Any>
                observerOwner.owner().liveData().removeObserver(observer)
                return
            }
            else -> {
                val service = this.target as MyNotificationCatchService
                try {
                    // Thread.interrupted clears the flag as it reads it, so an interrupted run
                    // exits before parsing.
                    if (Thread.interrupted()) {
                        return
                    }
                    val helper = service.notificationHelper
                    val sbn = this.argument as StatusBarNotification
                    val parsed = helper?.parseNotification(sbn)
                    if (parsed != null) {
                        val md5 = parsed.md5Key
                        if (md5 != null) {
                            // each notification is handed to the worker only once
                            val repository = service.repository
                            // With no repository nothing is cached, so every notification is
                            // enqueued.
                            if (repository == null || !repository.cache.keys.contains(md5)) {
                                service.repository?.cache?.put(md5, sbn.notification.contentIntent)
                                val builder = OneTimeWorkRequest.Builder(NotificationHandlerWorker::class.java)
                                val json = DownloadTaskHelper.toJson(parsed)
                                builder.setInputData(workDataOf("noti_data_key" to json))
                                val workManager = WorkManager.getInstance(MainApplication.context)
                                val request = builder.build()
                                workManager.enqueue(Collections.singletonList(request))
                            }
                        }
                    }
                    // Hiding runs even for notifications already cached above.
                    if (MyNotificationCatchService.isListenerConnected && service.notificationHelper != null) {
                        val targetPkg = sbn.packageName
                        var hidden = false
                        if (!TextUtils.isEmpty(targetPkg)) {
                            val mmkv = ProtoFactory.mmkv
                            // The setting picks which AppInfo flag decides hiding. With no store
                            // it reads false and isLocked is used.
                            val sameAsLock = mmkv?.decodeBool("hide_notification_app_same_as_lock", false) ?: false
                            if (targetPkg != null) {
                                var appInfo: AppInfo? = null
                                try {
                                    appInfo = LockDatabase.getInstance(MainApplication.context)
                                        .lockStateDao()
                                        .findByPackage(targetPkg)
                                } catch (e: SQLiteFullException) {
                                    // A full database leaves appInfo null, so the notification is
                                    // not hidden.
                                    e.printStackTrace()
                                }
                                if (appInfo != null) {
                                    hidden = if (sameAsLock) appInfo.sameAsLock else appInfo.isLocked
                                }
                            }
                        }
                        // Only clearable notifications are cancelled.
                        if (hidden && sbn.isClearable) {
                            sbn.key
                            try {
                                // The connection is checked again right before cancelling, and a
                                // SecurityException is swallowed.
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
