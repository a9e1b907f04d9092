/*
 * For id 0, returns Nc_2.c on the target. For any other id, loads all apps from the lock database,
 * sorts them by label and gives the view model a copy as its pending value. It then posts a
 * SparseArray: key 0 holds apps whose notifications are not hidden, and key 1 holds the hidden
 * ones. When the stored permission-skip flag is false, key 0 is split into hot and other apps with
 * header rows. postValue is used, so this work may run on a background thread.
 */
package app.dispatch3;

import app.MainApplication;
import app.collections.CollectionUtil;
import app.db.entity.AppInfo;
import app.lock2.AppLabelComparator;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import app.util.ProtoFactory;
import app.util4.ResourceUtil;

import kotlin.Unit;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.inmobi.media.Nc_2;
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel;
import com.talvelor.bases.database.db.LockDatabase;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.functions.Supplier;

public final class HideNotificationLoader implements Supplier {
    public final int id;
    /**
     * Must be an Nc_2 for id 0 and a HideNotificationSelectViewModel otherwise, or the cast in
     * invoke() throws.
     */
    public final Object target;

    public HideNotificationLoader(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Nc_2.c((Nc_2) this.target);
                }
            default:
                switch (0) {
                    default:
                        MMKV mMKV = ProtoFactory.store;
                        boolean permissionSkipped = false;
                        // With no MMKV store the skip flag stays false, so the grouped layout with
                        // headers is used.
                        if (mMKV == null) {
                            permissionSkipped = false;
                        } else {
                            permissionSkipped = mMKV.a("base_permission_skip", false);
                        }
                        Context context = MainApplication.appContext;
                        ArrayList apps;
                        // A full database (SQLiteFullException) does not abort the load;
                        // ErrorFallback.handleFullError supplies the list instead.
                        try {
                            apps = LockDatabase.getInstance(context).lockStateDao().getAllApps();
                        } catch (SQLiteFullException e) {
                            apps = ErrorFallback.handleFullError(e);
                        }
                        HashMap hashMap = LockManager.sCache;
                        LockManager.InstanceHolder.INSTANCE.getClass();
                        // The sort is in place and runs before the split, so the pending value and
                        // both groups keep label order.
                        Collections.sort(apps, new AppLabelComparator());
                        HideNotificationSelectViewModel hideNotificationSelectViewModel = (HideNotificationSelectViewModel) this.target;
                        hideNotificationSelectViewModel.getClass();
                        hideNotificationSelectViewModel.setPendingValue(new ArrayList(apps));
                        ArrayList selectedApps = new ArrayList();
                        ArrayList unselectedApps = new ArrayList();
                        Iterator iterator = apps.iterator();
                        // Any extendInt2 other than 1 counts as not hidden.
                        while (iterator.hasNext()) {
                            AppInfo appInfo = (AppInfo) iterator.next();
                            // extendInt2 = 1: the app's notifications are hidden (task.UpdateSelectionTask).
                            if (appInfo.extendInt2 == 1) {
                                selectedApps.add(appInfo);
                                continue;
                            }
                            unselectedApps.add(appInfo);
                        }
                        MutableLiveData mutableLiveData = hideNotificationSelectViewModel.getGroupedAppsLiveData();
                        // Skipped permission: key 0 gets a plain copy of the unhidden apps, with
                        // no header rows.
                        if (permissionSkipped) {
                            SparseArray sparseArray = new SparseArray();
                            sparseArray.put(0, CollectionUtil.copyOf(unselectedApps));
                            sparseArray.put(1, CollectionUtil.copyOf(selectedApps));
                            mutableLiveData.postValue(sparseArray);
                        } else {
                            // Unselected apps are grouped into hot ones and the rest, each under a header item
                            ArrayList grouped = new ArrayList();
                            ArrayList hotApps = new ArrayList();
                            ArrayList otherApps = new ArrayList();
                            Iterator iterator2 = unselectedApps.iterator();
                            // Only category Hot goes to hotApps; every other category, including
                            // null, goes to otherApps.
                            while (iterator2.hasNext()) {
                                AppInfo appInfo = (AppInfo) iterator2.next();
                                if (appInfo.category == AppInfo.Category.Hot) {
                                    hotApps.add(appInfo);
                                    continue;
                                }
                                otherApps.add(appInfo);
                            }
                            boolean hotEmpty = hotApps.isEmpty();
                            // A header row is a synthetic AppInfo with type 1 and a name from a
                            // string resource, placed before its group.
                            if (!hotEmpty) {
                                AppInfo appInfo = new AppInfo();
                                appInfo.type = 1;
                                appInfo.appName = ResourceUtil.getStringRes(2131821321);
                                grouped.add(appInfo);
                                grouped.addAll(hotApps);
                            }
                            if (!otherApps.isEmpty()) {
                                // The second header is added only when hot apps exist. For
                                // example, 0 hot and 3 other apps give 3 rows with no header,
                                // while 2 hot and 3 other apps give 7 rows.
                                if (!hotEmpty) {
                                    AppInfo appInfo = new AppInfo();
                                    appInfo.type = 1;
                                    appInfo.appName = ResourceUtil.getStringRes(2131821827);
                                    grouped.add(appInfo);
                                }
                                grouped.addAll(otherApps);
                            }
                            SparseArray sparseArray = new SparseArray();
                            // Key 0 holds the freshly built grouped list itself, not a copy.
                            sparseArray.put(0, grouped);
                            sparseArray.put(1, CollectionUtil.copyOf(selectedApps));
                            mutableLiveData.postValue(sparseArray);
                        }
                        // Returns Unit; observers get the data only through the LiveData.
                        return Unit.INSTANCE;
                }
        }
    }
}
