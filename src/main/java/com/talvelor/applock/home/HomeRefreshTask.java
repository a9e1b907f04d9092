/*
 * Runnable that, when run, refreshes the module-entrance adapter of the HomeActivity held by its
 * callback.
 */
package com.talvelor.applock.home;

public final class HomeRefreshTask implements Runnable {
    public final HomeActivityRefreshCallback target;

    public HomeRefreshTask(HomeActivityRefreshCallback callback) {
        this.target = callback;
    }

    @Override
    public final void run() {
        HomeActivity.getModuleEntranceAdapter(this.target.activity).refresh();
    }
}
