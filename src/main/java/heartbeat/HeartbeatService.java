/*
 * Holds the heartbeat storage provider, listeners, info provider and executor. getHeartbeatTask
 * runs HeartbeatPayloadTask on the executor through Tasks.c, and flushHeartbeats schedules a
 * HeartbeatFlushRunnable. Both skip that work while the device user is still locked.
 */
package heartbeat;

import sdk.compat.UserUnlockHelper;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import common.HeartbeatFlushRunnable;
import inject.InstanceProvider;
import info.HeartbeatInfoProvider;
import tasks.Task2;

public final class HeartbeatService implements HeartbeatTaskSource, HeartbeatFlusher {
    public final Set<HeartbeatListener> listeners;
    public final HeartbeatStorageProvider storage;
    public final Context context;
    public final InstanceProvider<HeartbeatInfoProvider> provider;
    public final Executor executor;

    public HeartbeatService(Context context, String persistenceKey,
                     Set<HeartbeatListener> appHeartbeatListeners,
                     InstanceProvider<HeartbeatInfoProvider> heartbeatInfoProvider, Executor executor) {
        // The provider keeps only the context and key, and a new HeartbeatStorage is built each
        // time storage.get is called.
        this.storage = new HeartbeatStorageProvider(context, persistenceKey);
        this.listeners = appHeartbeatListeners;
        this.executor = executor;
        this.provider = heartbeatInfoProvider;
        this.context = context;
    }

    @Override
    public final Task2 getHeartbeatTask() {
        boolean isUserUnlocked;
        // Below API 24 there is no locked-user state, so the user counts as unlocked.
        if (Build.VERSION.SDK_INT >= 24)
            isUserUnlocked = UserUnlockHelper.isUserUnlocked(context);
        else
            isUserUnlocked = true;

        if (!isUserUnlocked) {
            // While the user is locked, the result of Tasks.e("") is returned instead and storage
            // is not touched.
            return Tasks.e("");
        }

        return Tasks.c(new HeartbeatPayloadTask(this), executor);
    }

    public final void flushHeartbeats() {
        boolean isUserUnlocked;
        // With no listeners, or while the user is locked, nothing is scheduled and the method ends
        // in Tasks.e(null).
        if (listeners.size() > 0) {
            if (Build.VERSION.SDK_INT >= 24)
                isUserUnlocked = UserUnlockHelper.isUserUnlocked(context);
            else
                isUserUnlocked = true;
            if (isUserUnlocked) {
                Tasks.c(new HeartbeatFlushRunnable(this, 1), executor);
                return;
            }
        }
        Tasks.e(null);
    }

    // not meant to be called
    public HeartbeatService() {
        throw null;
    }
}
