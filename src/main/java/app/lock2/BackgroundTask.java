/*
 * Runnable that dispatches on taskType; any value other than 0 makes run do nothing. Case 0 copies
 * LockManager.savedApps and marks each app hidden both in memory and in LockDatabase. It then
 * announces the change over LiveEventBus and through a broadcast carrying the package names.
 */
package app.lock2;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteFullException;


import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.database.db.LockDatabase;

import app.MainApplication;
import app.db.entity.AppInfo;
import app.intent.IntentActions;

import java.util.ArrayList;
import java.util.List;

/**
 * taskType 0 hides the LockManager's saved apps (picked in the hide-app guide); the payload is that LockManager.
 */
public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public BackgroundTask(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                LockManager owner = (LockManager) payload;
                List<AppInfo> needRemoveApps = null;
                if (owner.savedApps != null)
                    needRemoveApps = new ArrayList<AppInfo>(owner.savedApps);
                ArrayList<String> packages = new ArrayList<>();

                if (needRemoveApps != null) {
                    for (int i = 0; i < needRemoveApps.size(); i++) {
                        AppInfo lockApp = needRemoveApps.get(i);
                        // 1 marks the app as hidden
                        lockApp.extendInt1 = 1;
                        final Context appContext = MainApplication.appContext;
                        final String pkgName = lockApp.packageName;
                        try {
                            // A full database only prints the stack trace. The app is still added
                            // to packages, so listeners hear about it even though its stored flag
                            // may not have changed.
                            LockDatabase.getInstance(appContext).lockStateDao().updateExtendInt1(1, pkgName);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                        packages.add(lockApp.packageName);
                    }
                }

                LiveEventBus.get("hide_apps_changed", Boolean.class).
                        post(true);
                Intent changedIntent = new Intent();
                changedIntent.setAction(IntentActions.hideAppChangeAction);
                // Receivers read the hidden packages from "extra_hide_apps_packages", in the same
                // order as savedApps.
                changedIntent.putStringArrayListExtra("extra_hide_apps_packages", packages);
                MainApplication.appContext.sendBroadcast(changedIntent);

                // savedApps is cleared only after listeners have been notified.
                owner.savedApps = null;
                break;
            }
        }
    }
}
