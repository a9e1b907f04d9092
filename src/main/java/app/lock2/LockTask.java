/*
 * Runs one of two jobs, chosen by the constructor that built it. Mode 0 marks a list of apps as
 * locked: it adds them to the manager's locked list, writes their lock state to the database,
 * flags matching entries in the manager's full app list and raises the stored lock count. Mode 1
 * scans active download records and posts a notification for each one whose queried state is not
 * one of four codes. It then hands all the records and the handler to AppListUpdater.
 */
package app.lock2;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.database.db.LockDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import app.MainApplication;
import downloader.DownloadServiceHolder;
import app.common.AppListUpdater;
import app.db.entity.AppInfo;
import download.db.DownloadRecords;
import app.download2.VideoTaskInfo;
import app.download6.NotifyManager;
import app.m3u8.CryptoUtils;
import app.tasks.LockServiceLauncher;
import app.util.ProtoFactory;

public final class LockTask implements Runnable {
    /**
     * 0 for the locking job, 1 for the download job; data and target change type with it.
     */
    public final int mode;
    public final Object data;
    public final Object target;

    /**
     * Builds the download job: data is the context and target is the handler.
     */
    public LockTask(Context context, Handler callback) {
        this.mode = 1;
        this.data = context;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ArrayList items = (ArrayList) this.data;
                // lockedItems holds the same objects as the input; lockedNames keeps their package
                // names for matching against allApps below.
                ArrayList lockedItems = new ArrayList(items.size());
                ArrayList lockedNames = new ArrayList(((ArrayList) this.data).size());
                Iterator it = ((ArrayList) this.data).iterator();
                while (it.hasNext()) {
                    AppInfo appInfo = (AppInfo) it.next();
                    // Sets the flag on the caller's own objects, not on copies.
                    appInfo.isLocked = true;
                    lockedItems.add(appInfo);
                    lockedNames.add(appInfo.packageName);
                }
                LockManager lockManager = (LockManager) this.target;
                ArrayList list = (ArrayList) this.data;
                // Holding the manager's monitor keeps this change atomic with respect to other
                // code that synchronizes on the same manager.
                synchronized (lockManager) {
                    if (lockManager.lockedApps == null) {
                        lockManager.lockedApps = new ArrayList<>();
                    }
                    if (list != null) {
                        // An empty locked list before this batch means these are the first locked
                        // apps, so the start check is scheduled.
                        if (lockManager.lockedApps.isEmpty()) {
                            LockServiceLauncher launcher = LockServiceLauncher.getInstance();
                            Context context = MainApplication.appContext;
                            launcher.scheduleStartCheck(context);
                        }
                        boolean added = false;
                        Iterator listIterator = list.iterator();
                        while (listIterator.hasNext()) {
                            AppInfo appInfo = (AppInfo) listIterator.next();
                            if (appInfo == null) {
                                continue;
                            }

                            String packageName = appInfo.packageName;
                            // Duplicates are skipped by package name. Items with a null package
                            // name are always added and never recorded in lockedPackages.
                            if (packageName == null || !lockManager.lockedPackages.contains(packageName)) {
                                added = true;
                                lockManager.lockedApps.add(appInfo);
                                if (packageName != null) {
                                    lockManager.lockedPackages.add(packageName);
                                }
                            }
                        }
                        // Posted only when at least one app was new; a batch made only of
                        // duplicates posts nothing.
                        if (added) {
                            LiveEventBus.get("LockListChanged").post(1);
                        }
                    }
                }
                // One timestamp is shared by every row written below.
                long currentTimeMillis = System.currentTimeMillis();

                Iterator<AppInfo> lockedIterator = lockedItems.iterator();
                while (lockedIterator.hasNext()) {
                    AppInfo appInfo = lockedIterator.next();
                    Context appContext = MainApplication.appContext;
                    String packageName = appInfo.packageName;

                    try {
                        // A full database skips only that app's row and the loop goes on; other
                        // exceptions still escape run.
                        LockDatabase.getInstance(appContext).lockStateDao().updateLockState(currentTimeMillis, packageName, true);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }

                }

                if (((LockManager) this.target).allApps != null) {
                    // Iterates a copy, so the loop never runs over allApps itself.
                    ArrayList<AppInfo> snapshot = new ArrayList<AppInfo>(((LockManager) this.target).allApps);
                    Iterator<AppInfo> snapshotIterator = snapshot.iterator();
                    while (snapshotIterator.hasNext()) {
                        AppInfo scannedApp = snapshotIterator.next();
                        if (lockedNames.contains(scannedApp.packageName)) {
                            scannedApp.isLocked = true;
                        }
                    }
                    // Posted whenever allApps exists, even if no scanned app matched.
                    LiveEventBus.get("LockNewApp").post(1);
                }

                // Adds the whole input size, duplicates included: a stored 2 plus a batch of 3
                // with one duplicate gives 5.
                int i = ProtoFactory.getInt("lock_app_counts", 0);
                ProtoFactory.putInt(((ArrayList) this.data).size() + i, "lock_app_counts");
                return;
            }
            default: {
                Context context = (Context) this.data;
                DownloadRecords.getInstance().getClass();
                ArrayList<VideoTaskInfo> records = DownloadRecords.queryActiveRecords(context);

                Iterator<VideoTaskInfo> recordIterator = records.iterator();
                while (recordIterator.hasNext()) {
                    VideoTaskInfo videoTaskInfo = recordIterator.next();
                    DownloadServiceHolder codecInfo = DownloadServiceHolder.getInstance();
                    String jsonString = videoTaskInfo.getJsonString();
                    String filePath = videoTaskInfo.getFilePath(context);
                    codecInfo.getClass();

                    final byte checkCodec = DownloadServiceHolder.queryState(CryptoUtils.deriveKey(jsonString, filePath), filePath);
                    boolean shouldDownload = false;
                    // Any state outside -3, -2, -1 and 0 triggers a notification, for example 1 or
                    // -4.
                    if (checkCodec != -2 && checkCodec != -1 && checkCodec != -3 && checkCodec != 0) {
                        shouldDownload = true;
                    }
                    if (shouldDownload) {
                        NotifyManager.getInstance().notifyDownload(context, videoTaskInfo);
                    }
                }

                // Receives every active record, whether or not it was notified.
                AppListUpdater.updateList(context, records, (Handler) this.target);
            }
        }
    }

    /**
     * Builds the locking job: target is the manager and data is the list of AppInfo items.
     */
    public LockTask(LockManager manager, ArrayList items) {
        this.mode = 0;
        this.target = manager;
        this.data = items;
    }
}
