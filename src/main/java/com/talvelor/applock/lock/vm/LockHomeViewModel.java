/*
 * Splits the shared app list into tab buckets that the lock home screen observes. groupByCategory
 * builds a SparseArray whose index 0 is the full list and indexes 1 to 6 are category subsets,
 * then publishes it through groupedItems. An app with several categories lands in several buckets.
 */
package com.talvelor.applock.lock.vm;

import ae.AppItem;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.talvelor.bases.component.activitys.BaseViewModel;

import dc.AppData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.EventUtils;

import uc.RefreshEvent;

public class LockHomeViewModel extends BaseViewModel {

    public List<AppItem> items;

    public final MutableLiveData<SparseArray<List<AppItem>>> groupedItems = new MutableLiveData<>();
    public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();
    public final MutableLiveData<AppItem> selectedItem = new MutableLiveData<>();

    /**
     * Creates buckets lazily, so a category with no apps has no entry and get returns null for it.
     */
    public static List<AppItem> getOrCreateList(SparseArray<List<AppItem>> groupedItems, int index) {
        List<AppItem> list = groupedItems.get(index);
        if (list == null) {
            list = new ArrayList<>();
            groupedItems.put(index, list);
        }
        return list;
    }

    public final void groupByCategory(boolean lockItemsChanged) {
        HashMap appMap = AppData.appMap;
        List<AppItem> appList = AppData.Holder.INSTANCE.appList;
        var groupedItems = new SparseArray<List<AppItem>>(7);
        MutableLiveData<SparseArray<List<AppItem>>> data = this.groupedItems;
        // When the lock items changed but no apps are loaded, an empty array is published. A
        // RefreshEvent is posted and the tab is set to 4. Otherwise grouping runs, and an empty or
        // null list still publishes an empty array.
        if (lockItemsChanged && (appList == null || appList.isEmpty())) {
            data.setValue(groupedItems);
            EventUtils.post(new RefreshEvent());
            this.tabIndex.setValue(4);
        } else {
            if (appList != null && !appList.isEmpty()) {
                // index 0 holds every app, 1..6 hold the apps of one category each
                groupedItems.put(0, appList);
                for (var item : appList) {
                    if (item.getCategories().contains(AppItem.Category.Hot)) {
                        getOrCreateList(groupedItems, 1).add(item);
                    }
                    if (item.getCategories().contains(AppItem.Category.Social)) {
                        getOrCreateList(groupedItems, 2).add(item);
                    }
                    if (item.getCategories().contains(AppItem.Category.System)) {
                        getOrCreateList(groupedItems, 3).add(item);
                    }
                    if (item.getCategories().contains(AppItem.Category.Payment)) {
                        getOrCreateList(groupedItems, 4).add(item);
                    }
                    if (item.getCategories().contains(AppItem.Category.Player)) {
                        getOrCreateList(groupedItems, 5).add(item);
                    }
                    if (item.getCategories().contains(AppItem.Category.Games)) {
                        getOrCreateList(groupedItems, 6).add(item);
                    }
                }
            }
            data.setValue(groupedItems);
        }

    }
}
