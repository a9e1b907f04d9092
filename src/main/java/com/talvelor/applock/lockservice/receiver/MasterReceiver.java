/*
 * Handles package-added, package-removed and boot-completed broadcasts for the app lock. A removal
 * records the package in removedPackages and defers uninstall cleanup to a pool thread. An add for
 * the same package before that task runs removes the entry, so a quick reinstall is not handled as
 * an uninstall. A fresh install, when locking, a password and lock-new-app are on and overlay
 * permission is granted, is recorded once in extraApps, the database and the lock manager, then
 * shown in a reused LockNewAppDialog. When context is non-null, every path ends by asking
 * LockServiceLauncher to start the lock service.
 */
package com.talvelor.applock.lockservice.receiver;

import app.ui.listener.Callbacks;

import app.lock.dialog.LockNewAppDialog;

import app.lock2.LockManager;

import app.util6.ThreadUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.database.db.LockDatabase;
import com.tencent.mmkv.MMKV;

import app.permission3.PermissionGuide;

import java.util.ArrayList;
import java.util.HashMap;

import app.db.entity.AppInfo;

import app.lock.dialog.ErrorResultHolder;

import app.tasks.LockServiceLauncher;

import app.util.ProtoFactory;

import app.MainApplication;

public class MasterReceiver extends BroadcastReceiver {

    // 已收到卸载广播、尚未完成卸载处理的包名
    public static final HashMap removedPackages = new HashMap();

    /**
     * Cleanup for a confirmed uninstall. Dropping the sCache entry lets a later reinstall of the
     * same package be prompted again. It also clears the pending-removal mark, removes the app
     * from the locked apps and posts ReScanApps and UninstallApp events.
     */
    public static void onAppUninstalled(String pkgName) {
        HashMap cache = LockManager.sCache;
        if (cache != null) {
            cache.remove(pkgName);
        }
        removedPackages.remove(pkgName);
        LockManager.Holder.INSTANCE.removeLockedApp(new AppInfo(pkgName));
        LiveEventBus.get("ReScanApps", String.class).post("");
        LiveEventBus.get("UninstallApp", String.class).post(pkgName);
    }

    /**
     * Set only when BOOT_COMPLETED arrives; nothing in this class resets it.
     */
    public static boolean bootCompleted = false;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        try {
            // Early returns still run the finally block, which starts the lock service.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            boolean isAppAdded = TextUtils.equals(action, Intent.ACTION_PACKAGE_ADDED);
            HashMap cache = removedPackages;
            if (isAppAdded) {
                if (TextUtils.isEmpty(intent.getDataString())) {
                    return;
                }
                // 去掉 "package:" 前缀
                String pkgName = intent.getDataString().substring(8);
                if (TextUtils.isEmpty(pkgName)) {
                    return;
                }
                // Clearing the mark cancels a pending uninstall. If the removal task has not run
                // yet, its containsKey check fails and no cleanup happens.
                cache.remove(pkgName);
                // REPLACING true means an update of an installed package, which never triggers the
                // new-app prompt.
                if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                    LockManager lockManager = LockManager.Holder.INSTANCE;
                    if (!lockManager.lockEnabled) {
                        return;
                    }
                    // 新装应用提示加锁
                    if (lockManager.hasSetPassword && lockManager.lockNewApp) {
                        PermissionGuide.getInstance();
                        // Without overlay permission no dialog is shown; if the user skipped the
                        // base permission step, the app list is only rescanned.
                        if (!Settings.canDrawOverlays(context)) {
                            MMKV mmkv = ProtoFactory.mmkv;
                            if (mmkv != null ? mmkv.decodeBool("base_permission_skip", false) : false) {
                                LiveEventBus.get("ReScanApps", String.class).post("");
                            }
                            return;
                        }
                        if (LockManager.sCache == null) {
                            LockManager.sCache = new HashMap();
                        }
                        // Deduplicates prompts per package. A second add broadcast returns here
                        // until onAppUninstalled removes the entry.
                        if (LockManager.sCache.containsKey(pkgName)) {
                            return;
                        } else {
                            LockManager.sCache.put(pkgName, Long.valueOf(System.currentTimeMillis()));
                        }
                        // extraApps is the lock manager's shared list, so it accumulates every
                        // newly installed app and is passed whole to the dialog.
                        ArrayList list = lockManager.extraApps;
                        AppInfo appInfo = LockManager.createAppInfo(context, pkgName);
                        // The sCache entry is already stored, so a package with no readable label
                        // is also skipped on later add broadcasts.
                        if (appInfo == null || TextUtils.isEmpty(appInfo.appName)) {
                            return;
                        }
                        if (!list.contains(appInfo)) {
                            list.add(appInfo);
                            try {
                                LockDatabase lockDb = LockDatabase.getInstance(context);
                                lockDb.lockStateDao().insertApps(new ArrayList<>(java.util.Collections.singletonList(appInfo)));
                            } catch (SQLiteFullException sql) {
                                sql.printStackTrace();
                            }
                            LockManager.Holder.INSTANCE.addApp(appInfo);
                            LiveEventBus.get("ReScanApps", String.class).post("");
                        }
                        // One dialog instance is kept in ErrorResultHolder and reused, and each
                        // new app refreshes its whole list.
                        if (ErrorResultHolder.getInstance().errorDialog == null) {
                            ErrorResultHolder.getInstance().errorDialog = new LockNewAppDialog(MainApplication.appContext, new Callbacks());
                        }
                        ((LockNewAppDialog) ErrorResultHolder.getInstance().errorDialog).setApps(list);
                        return;
                    }
                }
                return;
            } else if (!TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED) || TextUtils.isEmpty(intent.getDataString())) {
                if (TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED)) {
                    bootCompleted = true;
                }
                return;
            }
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            // Strips the same "package:" prefix; a shorter string throws, the outer catch prints
            // it and finally still starts the service.
            final String pkgName = uri.toString().substring(8);
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            // Updates send REPLACING true on removal; the package stays installed.
            if (intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                return;
            }
            // Marks the package as pending removal; the deferred task acts only if no add
            // broadcast cleared this mark first.
            cache.put(pkgName, Boolean.TRUE);
            ThreadUtils.executeOnPool(2, new Runnable() {
                @Override
                public void run() {
                    try {
                        // 仍未被重新安装时按卸载处理
                        if (removedPackages.containsKey(pkgName)) {
                            MasterReceiver.onAppUninstalled(pkgName);
                        }
                        // On removal the service start is requested twice: once here on the pool
                        // thread and once in finally.
                        if (context != null) {
                            LockServiceLauncher.getInstance().startLockServiceDelayed(context, "MasterReceiver");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for every action and after any exception, so each broadcast leads to a delayed
            // lock service start.
            if (context != null) {
                LockServiceLauncher.getInstance().startLockServiceDelayed(context, "MasterReceiver");
            }
        }
    }
}
