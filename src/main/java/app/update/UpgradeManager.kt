/*
 * Singleton that wraps the Play in-app update API. appContext must be set before checkUpdate or
 * completeUpdate will do anything. The AppUpdateManager is created lazily and cached. checkUpdate
 * attaches success, failure, cancel and completion listeners to the update-info task; on success
 * the result passes through UpdateInfoLogger and then CheckHandler to the caller. Logging happens
 * only when debugEnabled is set.
 */
package app.update

import android.content.ContextWrapper
import android.util.Log
import app.tasks2.FailureCallback
import app.tasks2.SuccessCallback
import app.lock.callbacks2.UpdateCancelHandler
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.MainApplication

object UpgradeManager {
    var appUpdateManager: AppUpdateManager? = null
    var debugEnabled: Boolean = false
    var appContext: MainApplication? = null
    val listeners = ArrayList<Any>()

    @JvmStatic
    fun checkUpdate(callback: UpdateCheckCallback?) {
        // Without appContext this returns at once, and the callback is never called.
        val app = appContext ?: return
        val wrapped = CheckHandler(callback)
        try {
            logDebug("checkUpdate")
            // Any exception thrown while setting up the request is caught below and reported to
            // the callback as null.
            val manager = getAppUpdateManager(app)!!
            val task = manager.appUpdateInfo
            val infoLogger = UpdateInfoLogger(wrapped)
            task.addOnSuccessListener(SuccessCallback(infoLogger))
            task.addOnFailureListener(FailureCallback(wrapped))
            // Only the cancel listener is given an explicit executor, the main thread.
            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, UpdateCancelHandler(wrapped))
            task.addOnCompleteListener(UpdateCheckCompleteListener())
        } catch (tr: Throwable) {
            logError("umca", tr)
            wrapped.onUpdateInfo(null)
        }
    }

    fun getAppUpdateManager(context: ContextWrapper): AppUpdateManager? {
        // Uses applicationContext, so the cached manager holds the application rather than the
        // wrapper that was passed in.
        if (appUpdateManager == null) {
            val ctx = context.applicationContext
            appUpdateManager = AppUpdateManagerFactory.create(ctx)
        }
        return appUpdateManager
    }

    fun completeUpdate() {
        try {
            val app = appContext ?: return
            getAppUpdateManager(app)?.completeUpdate()
        } catch (tr: Throwable) {
            logError("umia", tr)
        }
    }

    @JvmStatic
    fun logDebug(msg: String) {
        // Both log helpers write with Log.e under one tag, and they write nothing unless
        // debugEnabled is true.
        if (debugEnabled) {
            Log.e("UpgradeManger", msg)
        }
    }

    fun logError(message: String, tr: Throwable) {
        if (debugEnabled) {
            Log.e("UpgradeManger", message, tr)
        }
    }

    /** Hands the check's answer to the caller's callback, if any (the cancel listener casts to it). */
    class CheckHandler(private val callback: UpdateCheckCallback?) : UpdateCheckCallback {
        override fun onUpdateInfo(updateInfo: AppUpdateInfo?) {
            callback?.onUpdateInfo(updateInfo)
        }
    }
}
