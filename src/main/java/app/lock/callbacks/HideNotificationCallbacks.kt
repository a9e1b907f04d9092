/*
 * Groups four callbacks that each cast one shared target to the type they need. A delete removes
 * junk rows by path. When a deferred value becomes available, its registry subscribes the target.
 * A confirmed dialog starts a background task for the hidden-notification detail package, and a
 * player event passes the target's playing state to a listener.
 */
package app.lock.callbacks

import android.util.Log
import android.view.View
import callbacks.CamouflageResultHandler
import app.lock.bookmark.DeleteCallback
import util.ListenerList
import app.util6.ThreadUtils
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.home.CleanHomeActivity
import crash.StateSubscriber
import deferred.DeferredValue
import deferred.ValueProvider
import playback.PlayerState
import player.PlayerApi
import remote.SubscriberRegistry
import tasks.DispatchRunnable

class HideNotificationCallbacks(private val target: Any) :
    DeleteCallback,
    ListenerList.Event<PlayerApi.Listener>,
    CamouflageResultHandler,
    DeferredValue.Handler {

    override fun onDelete(paths: List<String>) {
        val activity = target as CleanHomeActivity
        CleanDatabase.getInstance(activity).getJunkDao().deleteByPaths(paths)
    }

    override fun onAvailable(provider: ValueProvider) {
        val registry = provider.get() as SubscriberRegistry
        // The provider's value must be a SubscriberRegistry and the target a StateSubscriber, or
        // the casts throw.
        registry.register(target as StateSubscriber)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        // A declined dialog starts no task.
        if (!confirmed) {
            return
        }

        val activity = target as HideNotificationDetailActivity
        val viewModel = HideNotificationDetailActivity.getViewModel(activity) as HideNotificationViewModel
        // A null package name is passed on as an empty string.
        val packageName = activity.pkgName ?: ""
        ThreadUtils.executeBackground(DispatchRunnable(4, packageName, viewModel))
    }

    override fun invoke(listener: PlayerApi.Listener) {
        val playerState = target as PlayerState
        // Reads the playing state at call time, so the listener gets the current value.
        listener.onIsPlayingChanged(playerState.isPlaying())
    }
}
