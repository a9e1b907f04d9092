/*
 * Type 0 reads every intruder record from LockDatabase, fills in a display name for each, marks
 * unseen ones as checked, and posts the records with day headers to the view model's liveData as
 * an IntruderListResult. intruderList receives only the item wrappers, while items also
 * interleaves the headers; photoList is only cleared here. Other types do nothing.
 */
package intruder;

import app.MainApplication;
import app.db.entity.AppInfo;
import app.db.entity.IntruderInfo;
import app.intruder.alert.HistoryHelper;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import app.util4.ResourceUtil;

import model.IntruderItem;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.intruder.vm.IntruderViewModel;
import com.talvelor.bases.database.db.LockDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Type 0 loads the intruder records for IntruderViewModel, grouped under day headers.
 */
public final class IntruderRunnable implements Runnable {
   public final int type;
   public final Object target;

   public IntruderRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      // Stays false unless the loaded list is empty, in which case the result is flagged empty.
      boolean noRecords = false;
      Object value = this.target;
      switch (this.type) {
         case 0:
            IntruderViewModel intruderViewModel = (IntruderViewModel)value;
            intruderViewModel.intruderList.clear();
            intruderViewModel.photoList.clear();
            ArrayList items = new ArrayList();
            Context context = MainApplication.appContext;
            List lockInfos;
            try {
               // Every record, newest first (the DAO's name for this query is getUncheckedIntruders; its
               // getAll holds only the unseen ones).
               lockInfos = LockDatabase.getInstance(context).lockDao().getUncheckedIntruders();
            } catch (SQLiteFullException loadFailError) {
               // On a full database the list is whatever ErrorFallback.emptyResult returns, and
               // loading continues with it.
               lockInfos = ErrorFallback.emptyResult(loadFailError);
            }

            // Any exception while naming records is printed and ignored, so records keep whatever
            // appName they had and the list is still built.
            try {
               if (!lockInfos.isEmpty()) {
                  HashMap cache = LockManager.sCache;
                  List scannedApps = LockManager.InstanceHolder.INSTANCE.getAllApps();
                  // Names are resolved only when the installed-app list is available; otherwise no
                  // appName is changed here, not even for the app's own records.
                  if (scannedApps != null && !scannedApps.isEmpty()) {
                     // Maps each package name to its records, so each scanned app costs one lookup
                     // instead of a pass over all records.
                     HashMap map = new HashMap(lockInfos.size());

                     // group records by package; the app's own records get its own label
                     for (IntruderInfo intruderFiles : (List<IntruderInfo>)lockInfos) {
                        // Own-package records are left out of the map, so no scanned app entry can
                        // overwrite their resource label.
                        if (intruderFiles.packageName.equals(MainApplication.tag)) {
                           intruderFiles.appName = ResourceUtil.getStringRes(2131820678);
                        } else {
                           List group = (List)map.get(intruderFiles.packageName);
                           if (group == null) {
                              group = new ArrayList();
                              map.put(intruderFiles.packageName, group);
                           }

                           group.add(intruderFiles);
                        }
                     }

                     for (AppInfo appInfo : (List<AppInfo>)scannedApps) {
                        List group = (List)map.get(appInfo.packageName);
                        if (group != null) {
                           String appName = appInfo.appName;

                           for (IntruderInfo intruderFiles : (List<IntruderInfo>)group) {
                              intruderFiles.appName = appName;
                           }
                        }
                     }

                     // These two fixed package keys are relabelled after the scanned apps, so
                     // their resource strings win even if an installed app shares the key.
                     List recent = (List)map.get("com.applock.prevent.recent");
                     if (recent != null) {
                        for (IntruderInfo info : (List<IntruderInfo>)recent) {
                           info.appName = ResourceUtil.getStringRes(2131821640);
                        }
                     }

                     List uninstall = (List)map.get("com.applock.prevent.uninstall");
                     if (uninstall != null) {
                        for (IntruderInfo info : (List<IntruderInfo>)uninstall) {
                           info.appName = ResourceUtil.getStringRes(2131820719);
                        }
                     }
                  }
               }
            } catch (Exception loadError) {
               loadError.printStackTrace();
            }

            if (!lockInfos.isEmpty()) {
               long dateIndex = -1L;

               for (IntruderInfo info : (List<IntruderInfo>)lockInfos) {
                  // Unchecked records are marked as checked (seen) and shown in this pass.
                  if (!info.isChecked) {
                     Context deleteContext = MainApplication.appContext;
                     String filePath = info.filePath;
                     try {
                        // A full-database failure is only printed; the record is still shown and
                        // its row is left as it was.
                        LockDatabase.getInstance(deleteContext).lockDao().markAsChecked(filePath);
                     } catch (SQLiteFullException deleteError) {
                        deleteError.printStackTrace();
                     }
                  }

                  // Each record is wrapped as an item of type 4 carrying its formatted time.
                  IntruderItem intrudersItem = new IntruderItem(0);
                  intrudersItem.info = info;
                  intrudersItem.type = 4;
                  String timeStr = HistoryHelper.formatTime(info.timestamp);
                  intrudersItem.time = timeStr;
                  long truncateToDate = info.timestamp;
                  // Days are whole UTC days from the epoch. For example, records at 23:50 and
                  // 00:10 UTC fall on different days and get separate headers although they are 20
                  // minutes apart.
                  long currentDate = System.currentTimeMillis() / 86400000L;
                  long timestampDate = truncateToDate / 86400000L;
                  long dayOffset = currentDate - timestampDate;
                  // insert a date header whenever the day changes
                  if (dateIndex != dayOffset) {
                     IntruderItem headerItem = new IntruderItem();
                     String dateHeader = HistoryHelper.formatRelativeDate(info.timestamp);
                     headerItem.header = dateHeader;
                     items.add(headerItem);
                  }

                  intruderViewModel.intruderList.add(intrudersItem);
                  items.add(intrudersItem);
                  dateIndex = dayOffset;
               }
            }

            IntruderListResult intruderGroup = new IntruderListResult();
            // Empty is judged by the loaded records; items is empty exactly when they are.
            if (lockInfos.size() <= 0) {
               noRecords = true;
            }

            intruderGroup.empty = noRecords;
            intruderGroup.items = items;
            intruderViewModel.liveData.postValue(intruderGroup);
            break;
      }
   }
}
