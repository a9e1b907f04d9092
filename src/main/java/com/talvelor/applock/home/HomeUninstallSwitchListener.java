/*
 * Reacts to the result of the home screen's uninstall-protection prompt. When isOpen is true it
 * removes device admin for the owner's activity, sets the pager adapter's text views mode to
 * false, and reports a disable event. Otherwise it only reports a cancel event. The view and index
 * arguments are not read.
 */
package com.talvelor.applock.home;

import android.view.View;

import app.analytics2.LockReporter;
import app.background.AdminHelper;
import callbacks.CamouflageResultHandler;

public final class HomeUninstallSwitchListener implements CamouflageResultHandler {
    public final HomeActivityPageCallback owner;

    public HomeUninstallSwitchListener(HomeActivityPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(View view, int index, boolean isOpen) {
        if (isOpen) {
            HomeActivityPageCallback callback = this.owner;
            AdminHelper.removeDeviceAdmin(callback.activity.thisActivity());
            HomeActivity.getViewPager2AdapterOf(callback.activity).setTextViewsMode(false);
            LockReporter.sendEvent("applock_homepage", "ask_uninstall_close_disable");
        } else {
            LockReporter.sendEvent("applock_homepage", "ask_uninstall_close_cancel");
        }
    }
}
