/*
 * Builds the two icon lists offered for one app, marks the current choice, and posts them as a
 * pair to mFakeImgLiveData. The first list holds the app's real icon followed by a fixed set of
 * bundled icons, each keyed by a "local:" string. The second list holds the files saved under
 * filesDir/fake_icons, preceded by one extra leading item. An item is selected by comparing the
 * stored fake entry's iconPath with each key or file path, and by whether the fake entry has an
 * icon at all. realEntry must be non-null, but fakeEntry may be null.
 */
package com.talvelor.launcher.fakeapp;

import android.util.Pair;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvelor.launcher.IconCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LoadFakeIconsRunnable implements Runnable {

    final FakeAppViewModel model;
    final IconCache.CacheEntry realEntry;
    final IconCache.CacheEntry fakeEntry;
    final FakeAppActivity activity;

    public LoadFakeIconsRunnable(FakeAppViewModel model, IconCache.CacheEntry realEntry, IconCache.CacheEntry fakeEntry, FakeAppActivity activity) {
        this.model = model;
        this.realEntry = realEntry;
        this.fakeEntry = fakeEntry;
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<LauncherFakeIcon> builtInList = new ArrayList<>();

        // Default icon
        final Bitmap realBitmap = realEntry.icon;
        // The real icon counts as chosen when there is no fake entry or the entry has no icon, as
        // for an app never given a fake icon.
        final boolean defaultSelected = fakeEntry == null || fakeEntry.icon == null;
        final LauncherFakeIcon defaultIcon = new LauncherFakeIcon();
        defaultIcon.type = LauncherFakeIcon.Category.Default;
        defaultIcon.bitmap = realBitmap;
        defaultIcon.selected = defaultSelected;
        builtInList.add(defaultIcon);

        // Local icons
        final String initIconPath = fakeEntry == null ? "" : fakeEntry.iconPath;
        // The last argument is true only when the stored path equals this entry's own key. The 23
        // keys are distinct, so at most one bundled icon is selected.
        builtInList.add(new LauncherFakeIcon(2131755048, 1, "local:music2", "local:music2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755049, 2, "local:music3", "local:music3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755050, 3, "local:music4", "local:music4".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755068, 4, "local:video1", "local:video1".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755069, 5, "local:video2", "local:video2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755070, 6, "local:video3", "local:video3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755071, 7, "local:video4", "local:video4".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755062, 8, "local:phone1", "local:phone1".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755063, 9, "local:phone2", "local:phone2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755064, 10, "local:phone3", "local:phone3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755065, 11, "local:phone4", "local:phone4".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755016, 12, "local:calendar1", "local:calendar1".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755017, 13, "local:calendar2", "local:calendar2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755018, 14, "local:calendar3", "local:calendar3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755019, 15, "local:calendar4", "local:calendar4".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755020, 16, "local:camera1", "local:camera1".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755021, 17, "local:camera2", "local:camera2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755022, 18, "local:camera3", "local:camera3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755023, 19, "local:camera4", "local:camera4".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755032, 20, "local:gallery1", "local:gallery1".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755033, 21, "local:gallery2", "local:gallery2".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755034, 22, "local:gallery3", "local:gallery3".equals(initIconPath)));
        builtInList.add(new LauncherFakeIcon(2131755035, 23, "local:gallery4", "local:gallery4".equals(initIconPath)));

        // Custom icons
        final List<LauncherFakeIcon> customList = new ArrayList<>();
        final List<String> fileList = new ArrayList<>();
        // This is the folder SaveCustomIconRunnable writes into. Only plain files are collected,
        // and subdirectories are skipped.
        final File rootDir = new File(activity.getFilesDir(), "fake_icons");
        if (rootDir.exists() && rootDir.isDirectory()) {
            // listFiles returns null on an I/O error, which is handled the same as an empty
            // folder.
            final File[] files = rootDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        fileList.add(file.getAbsolutePath());
                    }
                }
            }
        }
        // Reverses whatever order listFiles returned. File does not define that order, so the
        // display order depends on the platform's listing.
        Collections.reverse(fileList);
        // With no saved files the custom list stays completely empty; the leading item is not
        // added either.
        if (!fileList.isEmpty()) {
            // Leading item placed before the custom icons
            final LauncherFakeIcon addItem = new LauncherFakeIcon(2131362663, 0, null, false);
            customList.add(addItem);

            for (String path : fileList) {
                // The comparison is an exact string match, so a stored iconPath selects a file
                // only if it equals the absolute path built here.
                final boolean selected = TextUtils.equals(path, initIconPath);
                customList.add(new LauncherFakeIcon(path, selected));
            }
        }
        // The first list always has 24 items (the default icon plus 23 bundled icons). The second
        // has either no items or the leading item plus one per saved file.
        final Pair<List<LauncherFakeIcon>, List<LauncherFakeIcon>> pair = new Pair<>(builtInList, customList);
        model.mFakeImgLiveData.postValue(pair);
    }

}
