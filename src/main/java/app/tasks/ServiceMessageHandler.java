/*
 * Handles messages for LockService, given the message and the service, and always returns null.
 * Code 100 carries a package name and shows a lock screen for it, 200 refreshes the top app, and
 * 300 hides the lock view; other codes and a null service do nothing. For code 100 it first picks
 * the AppInfo to show, then chooses between starting LockAppActivity and drawing the notice lock
 * window over the current app.
 */
package app.tasks;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import app.db.entity.AppInfo;
import app.lock2.LockManager;
import app.log.AppLogger;
import app.permission3.PermissionGuide;
import app.util4.ResourceUtil;

import com.talvelor.applock.lockservice.LockService;
import com.talvelor.applock.lockwindow.windows.LockAppActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ServiceMessageHandler implements Function2 {
    @Override
    public final Object invoke(Object p0, Object service) {
        Message msg = (Message) p0;
        LockService lockService = (LockService) service;
        ServiceMessageHandler handler = LockService.messageHandler;
        if (lockService == null) {
            return null;
        }
        int i = msg.what;
        if (i == 100) {
            Object obj = msg.obj;
            // A non-String obj is ignored, but a String updates lastShowTime even when no AppInfo
            // is found below.
            if (obj instanceof String) {
                final String packageName = (String) obj;
                lockService.lastShowTime = SystemClock.uptimeMillis();
                AppInfo topAppInfo = null;
                // Uninstall protection comes first, then a pending rescan, each shown with a
                // synthetic AppInfo; only otherwise is the package looked up among the locked
                // apps.
                if (lockService.preventUninstall) {
                    AppInfo appInfo = new AppInfo("com.applock.prevent.uninstall");
                    appInfo.appName = ResourceUtil.getStringRes(2131820719);
                    topAppInfo = appInfo;
                } else {
                    HashMap cache = LockManager.sCache;
                    LockManager lockManager2 = LockManager.InstanceHolder.INSTANCE;
                    if (lockManager2.pendingRescan) {
                        AppInfo appInfo2 = new AppInfo("com.applock.prevent.recent");
                        appInfo2.appName = ResourceUtil.getStringRes(2131821640);
                        topAppInfo = appInfo2;
                    } else if (!TextUtils.isEmpty(packageName)) {
                        List lockedApps;
                        // Copy under the manager's lock so the list can be iterated safely
                        synchronized (lockManager2) {
                            if (lockManager2.lockedApps == null) {
                                lockedApps = null;
                            } else {
                                lockedApps = new ArrayList<>(lockManager2.lockedApps);
                            }
                        }
                        // The first AppInfo with a matching package name wins; with no match
                        // topAppInfo stays null and nothing is shown.
                        if (lockedApps != null) {
                            Iterator it = lockedApps.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                AppInfo next = (AppInfo) it.next();
                                if (TextUtils.equals(next.packageName, packageName)) {
                                    topAppInfo = next;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (topAppInfo != null) {
                    AppLogger.log("LockService.showLockView: topAppInfo: " + topAppInfo.packageName);
                    HashMap cache2 = LockManager.sCache;
                    LockManager lockManager3 = LockManager.InstanceHolder.INSTANCE;
                    Boolean bool = false;
                    // The activity route is forced on for the checked brand at SDK 23; elsewhere
                    // it applies only when lockUseActivities lists the package, and a null list
                    // counts as not listed.
                    if (!TextUtils.equals("samsung", PermissionGuide.getInstance().brand) || Build.VERSION.SDK_INT != 23) {
                        ArrayList arrayList = lockManager3.lockUseActivities;
                        if (arrayList != null) {
                            bool = Boolean.valueOf(arrayList.contains(packageName));
                        }
                    } else {
                        bool = Boolean.TRUE;
                    }
                    // && binds tighter than ||, so uninstall protection always takes the activity
                    // path, while a pending rescan sends every other case to the overlay. Example:
                    // bool true, pendingRescan false and preventUninstall false starts the
                    // activity.
                    if (bool.booleanValue() && !lockManager3.pendingRescan || lockService.preventUninstall) {
                        // Cleared here so the next message goes through the normal lookup instead
                        // of the uninstall prompt.
                        lockService.preventUninstall = false;
                        Intent intent = new Intent(lockService, (Class<?>) LockAppActivity.class);
                        intent.addFlags(268500992);
                        intent.putExtra("intent_app_info", topAppInfo);
                        lockService.startActivity(intent);
                    } else {
                        // Overlay path: the view is hidden with false first, then redrawn only if
                        // noticeLockView exists.
                        lockService.hideLockView(false);
                        if (lockService.noticeLockView != null) {
                            // The WindowManager is fetched on first use and cached on the service.
                            if (lockService.windowManager == null) {
                                lockService.windowManager = (WindowManager) lockService.getSystemService("window");
                            }
                            int rotation = lockService.windowManager.getDefaultDisplay().getRotation();
                            // Passes the last stored rotation together with the current display
                            // rotation.
                            lockService.noticeLockView.showLockWindow(lockService, topAppInfo, lockService.lastRotation, rotation);
                        }
                    }
                }
            }
        } else if (i == 200) {
            lockService.refreshTopApp();
        } else if (i == 300) {
            lockService.hideLockView(true);
        }
        return null;
    }
}
