package intruder;

import app.MainApplication;
import app.db.entity.AppInfo;
import app.db.entity.IntruderInfo;
import app.intruder.alert.HistoryHelper;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import analytics.BackgroundEvent;
import app.tasks3.ConfigState;
import analytics.PurgeRunnable;
import analytics.SessionTracker;
import app.util4.ResourceUtil;

import model.IntruderItem;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzob;
import com.google.android.gms.measurement.internal.zzpo;
import com.google.android.gms.measurement.internal.zzr;
import com.talvelor.applock.intruder.vm.IntruderViewModel;
import com.talvelor.bases.database.db.LockDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * type selects which target type run casts to. A mismatched target fails with ClassCastException.
 */
public final class IntruderRunnable implements Runnable {
   public final int type;
   public final Object target;

   public IntruderRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * This form is always type 1 and rejects a null target at construction.
    */
   public IntruderRunnable(zzfk target) {
      this.type = 1;
      Objects.requireNonNull(target);
      this.target = target;
   }

   @Override
   public final void run() {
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
               lockInfos = LockDatabase.getInstance(context).lockDao().getAll();
            } catch (SQLiteFullException loadFailError) {
               // A full database falls back to ErrorFallback.emptyResult instead of aborting the
               // load.
               lockInfos = ErrorFallback.emptyResult(loadFailError);
            }

            try {
               if (!lockInfos.isEmpty()) {
                  HashMap cache = LockManager.sCache;
                  List scannedApps = LockManager.InstanceHolder.INSTANCE.getScannedApps();
                  if (scannedApps != null && !scannedApps.isEmpty()) {
                     // Names are only assigned when the scanned app list is non-empty. Otherwise
                     // records keep whatever appName they carried.
                     HashMap map = new HashMap(lockInfos.size());

                     // group records by package; the app's own records get its own label
                     for (IntruderInfo intruderFiles : (List<IntruderInfo>)lockInfos) {
                        // The app's own records are kept out of the map, so the loops below cannot
                        // overwrite their label.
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

                     // These two package keys are labelled after the scanned apps, so these labels
                     // take precedence.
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
               // Any labelling failure is logged and the list is still built with the names set so
               // far.
               loadError.printStackTrace();
            }

            if (!lockInfos.isEmpty()) {
               // -1 makes the first record get a header unless its timestamp falls on the day
               // after now.
               long dateIndex = -1L;

               for (IntruderInfo info : (List<IntruderInfo>)lockInfos) {
                  // Unchecked records are deleted from the database but still shown in this pass.
                  if (!info.isChecked) {
                     Context deleteContext = MainApplication.appContext;
                     String filePath = info.filePath;
                     try {
                        LockDatabase.getInstance(deleteContext).lockDao().deleteByPath(filePath);
                     } catch (SQLiteFullException deleteError) {
                        deleteError.printStackTrace();
                     }
                  }

                  IntruderItem intrudersItem = new IntruderItem(0);
                  intrudersItem.info = info;
                  intrudersItem.type = 4;
                  String timeStr = HistoryHelper.formatTime(info.timestamp);
                  intrudersItem.time = timeStr;
                  long truncateToDate = info.timestamp;
                  // Whole days since the epoch, in UTC. For example, now on day 19000 and a record
                  // on day 18998 gives offset 2. Headers group correctly only if records arrive
                  // ordered by time. Otherwise a day can get more than one header.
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
            if (lockInfos.size() <= 0) {
               noRecords = true;
            }

            intruderGroup.empty = noRecords;
            intruderGroup.items = items;
            intruderViewModel.liveData.postValue(intruderGroup);
            break;
         // A RemoteException from the listener is logged and not rethrown.
         case 1:
            zzbk listener = ((zzfk)value).a;
            if (listener != null) {
               try {
                  listener.zzc(1);
               } catch (RemoteException remoteError) {
                  zzo.h(5);
               }
            }
            break;
         case 2:
            zzat callback = (zzat)value;
            callback.d(callback.a);
            break;
         default:
            BackgroundEvent event = (BackgroundEvent)value;
            zzob listener1 = (zzob)event.owner.tracker;
            listener1.j();
            zzib internalApp = (zzib)listener1.a;
            zzgt statsLogger = internalApp.f;
            zzib.l(statsLogger);
            statsLogger.m.a("Application going to the background");
            ConfigState configService = internalApp.e;
            zzib.j(configService);
            // The background flag is set before session and upload handling, whichever branch is
            // taken later.
            configService.backgroundFlag.set(true);
            listener1.j();
            listener1.d = true;
            zzal apiConfig = internalApp.d;
            // Session time is updated and the timer reset only when x() is false.
            if (!apiConfig.x()) {
               long elapsedTime = event.elapsedTime;
               SessionTracker sessionService = listener1.f;
               sessionService.update(elapsedTime, false, false);
               sessionService.timer.reset();
            }

            zzgt eventLogger = internalApp.f;
            zzib.l(eventLogger);
            Long timestamp = event.timestampMillis;
            eventLogger.l.b("Application backgrounded at: timestamp_millis", timestamp);
            zzli uploadHandler = internalApp.m;
            zzib.k(uploadHandler);
            uploadHandler.j();
            uploadHandler.k();
            zzib uploadApp = (zzib)uploadHandler.a;
            zznk queueEnqueue = uploadApp.o();
            queueEnqueue.j();
            queueEnqueue.k();
            // Breaking out of this block skips only the purge. Upload scheduling below still runs.
            purge: {
               if (queueEnqueue.q()) {
                  zzpo rateLimiter = ((zzib)queueEnqueue.a).i;
                  zzib.j(rateLimiter);
                  // skipped when the service version is too old
                  if (rateLimiter.P() < 242600) {
                     break purge;
                  }
               }

               zznk queueDequeue = uploadApp.o();
               queueDequeue.j();
               queueDequeue.k();
               zzr rateInfo = queueDequeue.z(true);
               queueDequeue.x(new PurgeRunnable(queueDequeue, rateInfo));
            }

            if (apiConfig.t(null, zzfx.O0)) {
               zzpo rateLimiter = internalApp.i;
               zzib.j(rateLimiter);
               Context appContext = internalApp.a;
               long scheduleInterval;
               // When J is true the minimum latency is fixed at 1000 ms. Otherwise it comes from
               // configuration.
               if (rateLimiter.J(appContext.getPackageName(), apiConfig.c)) {
                  scheduleInterval = 1000L;
               } else {
                  scheduleInterval = apiConfig.q(appContext.getPackageName(), zzfx.E);
               }

               zzib.l(eventLogger);
               Long latency = scheduleInterval;
               eventLogger.n.b("[sgtm] Scheduling batch upload with minimum latency in millis", latency);
               zzib.i(internalApp.u);
               internalApp.u.n(scheduleInterval);
            }
      }
   }
}
