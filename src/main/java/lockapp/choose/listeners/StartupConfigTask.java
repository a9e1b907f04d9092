/*
 * Turns two cached rule lists into lookup sets on the LockManager singleton, then decides a
 * launcher-related flag. Each entry is parsed from "package:children" into keys of the form
 * "package" or "package#child". A non-empty list replaces the matching LockManager set, while an
 * empty list leaves that set as it was. It then reads a comma list of SDK levels from remote
 * config. If the running level is listed and the app is not the default launcher,
 * "disable_show_hide_app" is passed with true to the MMKV store.
 */
package lockapp.choose.listeners;

import cache.CompeteCache;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.intruder.alert.LauncherHelper;
import app.intruder.alert.ThemeUtils;

import app.log.AppLogger;
import app.lock2.LockManager;
import app.MainApplication;
import app.text.crypto.RemoteConfig;
import app.util.ProtoFactory;

import com.talvelor.applock.startup.password.ChooseLockAppActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Loads the cached package rules into LockManager and turns on
 * "disable_show_hide_app" for the configured SDK versions.
 */
public final class StartupConfigTask implements Runnable {

    @Override
    public final void run() {
        int random = ChooseLockAppActivity.DEFAULT_SELECTION;
        HashMap stringObjectHashMap = LockManager.sCache;
        LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
        Context context = MainApplication.appContext;
        ArrayList preventUninstallList = CompeteCache.getShowPreventUninstallApi();
        if (!preventUninstallList.isEmpty()) {
            // A HashSet drops duplicates, so two entries naming the same package and child yield
            // one key.
            HashSet set = new HashSet();

            // Entries look like "package:all", "package:child" or "package:child1#child2"
            for (Object entry : preventUninstallList) {
                String item = (String) entry;
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                // Only the first two colon-separated parts count; an entry without a colon is
                // skipped.
                String[] parts = item.split(":");
                if (parts.length < 2) {
                    continue;
                }
                String group = parts[0];
                String children = parts[1];
                if ("all".equals(children)) {
                    // Example: "com.a:all" adds "com.a", "com.a:x#y" adds "com.a#x" and "com.a#y",
                    // and "com.a:x" adds "com.a#x".
                    set.add(group);
                } else if (children.contains("#")) {
                    // String.split drops trailing empty pieces, so "x#y#" yields only x and y.
                    String[] childParts = children.split("#");
                    int count = childParts.length;

                    for (int i = 0; i < count; ++i) {
                        String p = childParts[i];
                        set.add(group + "#" + p);
                    }
                } else {
                    set.add(group + "#" + children);
                }
            }

            set.toString();
            boolean logEnabled = AppLogger.initialized;

            // The new set replaces the previous one rather than being merged into it.
            lockManager.preventUninstallApis = set;
        }

        ArrayList hideAppList = CompeteCache.getDisableShowHideApp();
        // Same parsing as above, this time feeding the hide-app set.
        if (!hideAppList.isEmpty()) {
            HashSet hideSet = new HashSet();

            for (Object entry : hideAppList) {
                String item = (String) entry;
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                String[] parts = item.split(":");
                if (parts.length < 2) {
                    continue;
                }
                String group = parts[0];
                String children = parts[1];
                if ("all".equals(children)) {
                    hideSet.add(group);
                } else if (children.contains("#")) {
                    String[] childParts = children.split("#");
                    int count = childParts.length;

                    for (int i = 0; i < count; ++i) {
                        String p = childParts[i];
                        hideSet.add(group + "#" + p);
                    }
                } else {
                    hideSet.add(group + "#" + children);
                }
            }

            hideSet.toString();
            boolean logEnabled = AppLogger.initialized;

            // The hide-app set is replaced only when the cached list had entries.
            lockManager.hideAppDisabledApis = hideSet;
        }

        List versionList;
        try {
            String str = RemoteConfig.getString(
                "brand_version_of_disable_launcher",
                "23,24,25,26,27,28,29,30"
            );
            if (TextUtils.isEmpty(str)) {
                // A blank remote value falls back to the default levels 23 through 30.
                str = "23,24,25,26,27,28,29,30";
            }
            boolean logEnabled = AppLogger.initialized;
            versionList = ThemeUtils.splitCommaList(str);
        } catch (Exception e) {
            // Any failure while reading or splitting leaves the list empty, so the flag below is
            // not written.
            versionList = new ArrayList();
        }

        // Levels are compared as strings, so on SDK 29 the list must hold "29" exactly. The
        // launcher check runs only when the level matches.
        if (versionList.contains(String.valueOf(Build.VERSION.SDK_INT)) && !LauncherHelper.INSTANCE.isDefaultLauncher(context)) {
            MMKV mmkv = ProtoFactory.store;
            // With no store available, the flag is skipped.
            if (mmkv != null) {
                mmkv.m("disable_show_hide_app", true);
            }
        }
    }
}
