/*
 * Builds, off the main thread, the icon and label an app really has, and pairs them with the fake
 * entry stored for the same component and user. It finds the exact activity among those
 * LauncherAppsCompat lists for the package and user, and renders its full-resolution icon through
 * LauncherIcons. The pair, or null, is posted to the model's mCacheLiveData.
 */
package com.talvelor.launcher.fakeapp;

import android.util.Pair;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import com.talvelor.launcher.IconCache;
import com.talvelor.launcher.compat.LauncherAppsCompat;
import com.talvelor.launcher.graphics.LauncherIcons;
import com.talvelor.launcher.util.ComponentKey;

import java.util.List;

final class LoadCacheRunnable implements Runnable {

    final FakeAppViewModel model;
    final FakeAppActivity activity;
    final ComponentName componentName;
    final UserHandle user;
    final IconCache iconCache;

    public LoadCacheRunnable(FakeAppViewModel model, FakeAppActivity activity, ComponentName componentName, UserHandle user, IconCache iconCache) {
        this.model = model;
        this.activity = activity;
        this.componentName = componentName;
        this.user = user;
        this.iconCache = iconCache;
    }

    @Override
    public void run() {
        final List<LauncherActivityInfo> activities = LauncherAppsCompat
                .getInstance(activity).getActivityList(componentName.getPackageName(), user);
        LauncherActivityInfo activityInfo = null;
        // Matching the whole ComponentName, not only the package, picks the one activity being
        // edited; the first match wins.
        for (LauncherActivityInfo info : activities) {
            if (info.getComponentName().equals(componentName)) {
                activityInfo = info;
                break;
            }
        }
        // An empty list or no match posts null instead of a pair, so observers must accept a null
        // value.
        if (activityInfo == null) {
            model.mCacheLiveData.postValue(null);
        } else {
            final IconCache.CacheEntry appCacheEntry = new IconCache.CacheEntry();
            // createBadgedIconBitmap receives the full-resolution icon together with the
            // activity's own user and its target SDK version.
            appCacheEntry.icon = LauncherIcons.createBadgedIconBitmap(iconCache.getFullResIcon(activityInfo, true),
                    activityInfo.getUser(), activity, activityInfo.getApplicationInfo().targetSdkVersion);
            appCacheEntry.title = activityInfo.getLabel();

            // The key combines component and user, so the same app under another user looks up its
            // own stored fake entry.
            final ComponentKey key = new ComponentKey(componentName, user);
            final IconCache.CacheEntry fakeCacheEntry = iconCache.getFakeEntryFromDB(key);

            // The first value is the live icon and label, and the second is whatever
            // getFakeEntryFromDB returned for the key.
            Pair<IconCache.CacheEntry, IconCache.CacheEntry> cachePair = new Pair<>(appCacheEntry, fakeCacheEntry);
            model.mCacheLiveData.postValue(cachePair);
        }
    }
}
