/*
 * Runnable for the theme button on a lock window. It logs the click and finishes every activity
 * tracked by ActivityStackManager. It then opens the theme home with the locked app's package and
 * broadcasts the open-top-menu action locally on the window's context.
 */
package app.lock.callbacks2;

import android.content.Intent;

import com.talvelor.applock.theme.ThemeHomeActivity;

import app.ActivityStackManager;
import app.analytics2.LockReporter;
import broadcast.LocalBroadcastHelper;
import app.db.entity.AppInfo;
import app.lock2.ActionNames;

public final class ThemeUnlockTask implements Runnable {
    public final LockWindow owner;

    public ThemeUnlockTask(LockWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        LockReporter.sendEvent("third_unlock", "unlock_theme_click");
        ActivityStackManager.instance.finishAll();
        final LockWindow owner = this.owner;
        AppInfo appInfo = owner.appInfo;
        // With no appInfo the theme home gets an empty package name instead of null.
        String packageName = appInfo != null ? appInfo.packageName : "";
        LockReporter.reportThemeHomeShow(1);
        ThemeHomeActivity.ThemeHomeLauncher.startThemeHome(owner.context, packageName);
        LocalBroadcastHelper.getInstance(owner.context).sendBroadcast(new Intent(
                ActionNames.openTopMenuAction));
    }

}
