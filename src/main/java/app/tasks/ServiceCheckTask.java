/*
 * Runnable that runs only with overlay permission: it makes sure LockManager has its locked-app
 * list, then may start the service's monitoring on the main thread.
 */
package app.tasks;

import android.os.Handler;

import app.lock2.LockManager;
import app.util6.ThreadUtils;

import com.talvelor.applock.lockservice.LockService;

import java.util.HashMap;

public final class ServiceCheckTask implements Runnable {
    public final LockService service;

    public ServiceCheckTask(LockService lockService) {
        this.service = lockService;
    }

    @Override
    public final void run() {
        ServiceMessageHandler messageHandler = LockService.messageHandler;
        LockService lockService = this.service;
        HashMap cache = LockManager.sCache;
        LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
        if (LockManager.hasOverlayPermission()) {
            // First load only: the list and the custom unlock times are read while lockedApps is
            // still null.
            if (lockManager.lockedApps == null) {
                lockManager.setLockedApps(LockManager.copyLockedApps());
                lockManager.loadCustomUnlockTimes();
            }
            // The follow-up is posted when some apps are locked, when uninstall protection is on, or
            // when recent-lock is enabled for this service.
            if (lockManager.hasLockedApps() || lockManager.isLockedPreventUninstall() || LockManager.isRecentLockEnabled(lockService)) {
                Handler handler = ThreadUtils.mainHandler;
                // TaskDispatcher kind 0 calls startMonitor on this service, so monitoring starts
                // on the main thread.
                handler.post(new TaskDispatcher(lockService, 0));
            }
        }
    }
}
