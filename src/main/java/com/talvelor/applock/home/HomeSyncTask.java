/*
 * Runnable that, when run, refreshes the module-entrance adapter of the HomeActivity held by its
 * sync callback.
 */
package com.talvelor.applock.home;

public final class HomeSyncTask implements Runnable {
    public final HomeActivitySyncCallback target;

    public HomeSyncTask(HomeActivitySyncCallback callback) {
        this.target = callback;
    }

    @Override
    public final void run() {
        HomeActivity.getModuleEntranceAdapter(this.target.activity).refresh();
    }
}
