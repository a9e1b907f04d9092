/*
 * Dispatches by tag to one of three jobs: releasing an adapter's media player, scrolling an import
 * activity to the top, or, for any other tag, rebuilding the app list of a
 * HideNotificationSelectViewModel. The rebuild loads all apps from the lock database, sorts them
 * and stores a copy as the view model's pending value. It then builds a display list with header
 * rows and applies the saved selection. Finally it posts the list through postValue, which lets it
 * be delivered from a thread other than the main one.
 */
package app.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel;
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter;
import com.talvelor.bases.database.db.LockDatabase;
import com.talvelor.gallery.fileimport.FileImportBOrCActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import app.db.entity.AppInfo;
import app.lock2.AppLabelComparator;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import app.util.ProtoFactory;
import app.util4.ResourceUtil;
import app.MainApplication;

// Runnable whose work is selected by tag; payload carries the captured state.
public final class FilterListRunnable implements Runnable {
    public final int tag;
    public final Object payload;

    public FilterListRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (tag) {
            case 0: {
                UnlockLimitsRvAdapter outer = (UnlockLimitsRvAdapter) payload;
                outer.releaseMediaPlayer();
                return;
            }
            case 1: {
                FileImportBOrCActivity outer = (FileImportBOrCActivity) payload;
                FileImportBOrCActivity.scrollToTop((FileImportBOrCActivity) outer);
                return;
            }
            default: {
                HideNotificationSelectViewModel outer = (HideNotificationSelectViewModel) payload;
                MMKV store = ProtoFactory.store;
                // Stays false when the MMKV store is not set, which selects the grouped layout
                // below; otherwise it takes the result of the store's a call for
                // base_permission_skip with a false default.
                boolean hasPermission = false;
                if (store != null) {
                    hasPermission = store.a("base_permission_skip", false);
                }
                Context context = MainApplication.appContext;
                ArrayList allApps;
                try {
                    allApps = LockDatabase.getInstance(context).lockStateDao().getAllApps();
                } catch (SQLiteFullException e) {
                    // When the database is full, the list comes from ErrorFallback instead of the
                    // rebuild stopping.
                    allApps = ErrorFallback.fallbackList(e);
                }
                HashMap cache = LockManager.sCache;
                Collections.sort(allApps, new AppLabelComparator());
                // The pending value gets its own list, but the AppInfo objects are shared, so
                // selection flags set below show up in it too.
                outer.setPendingValue(new ArrayList(allApps));
                ArrayList<AppInfo> reordered = new ArrayList<>();
                Set<String> selectedPkgs = outer.getSelectedPackages();
                if (hasPermission) {
                    // With the flag set, one untitled header row (type 1) sits above the whole
                    // sorted list and there is no locked and unlocked split.
                    AppInfo topSpan = new AppInfo();
                    topSpan.type = 1;
                    reordered.add(topSpan);
                    reordered.addAll(allApps);
                } else {
                    // Locked apps first, then the rest, each group under its own header
                    ArrayList lockedApps = new ArrayList();
                    ArrayList unlockedApps = new ArrayList();
                    for (Object app : allApps) {
                        if (((AppInfo) app).isLocked) {
                            lockedApps.add(app);
                        } else {
                            unlockedApps.add(app);
                        }
                    }
                    // True when no app is locked, despite the name; it also decides whether the
                    // unlocked header gets a title.
                    boolean unlocked = lockedApps.isEmpty();
                    if (!unlocked) {
                        AppInfo lockedHeader = new AppInfo();
                        lockedHeader.type = 1;
                        lockedHeader.appName = ResourceUtil.getStringRes(2131821321);
                        reordered.add(lockedHeader);
                        reordered.addAll(lockedApps);
                        // Here reordered holds only the locked header and the locked apps, so
                        // exactly those rows are marked selected.
                        for (AppInfo a : reordered) {
                            a.selected = true;
                        }
                    }
                    if (!unlockedApps.isEmpty()) {
                        AppInfo unlockedHeader = new AppInfo();
                        unlockedHeader.type = 1;
                        // The unlocked header is titled only when a locked group comes before it.
                        // Example: 2 locked and 5 unlocked apps give header, 2 apps, header, 5
                        // apps, which is 9 rows.
                        if (!unlocked) {
                            unlockedHeader.appName = ResourceUtil.getStringRes(2131821827);
                        }
                        reordered.add(unlockedHeader);
                        reordered.addAll(unlockedApps);
                    }
                }
                // A non-null selection set overrides the flags set above on every row, headers
                // included, matching by package name.
                if (selectedPkgs != null) {
                    for (AppInfo a : reordered) {
                        a.selected = selectedPkgs.contains(a.packageName);
                    }
                }
                outer.getAppListLiveData().postValue(reordered);
                return;
            }
        }
    }
}
