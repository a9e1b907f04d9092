/*
 * Holds the recycle-bin screen's shared state: the full item list, the current selection, pending
 * popup entries, a MediaTrashManager named loadingState, and a LiveEvent that delivers lists of
 * deleted items to observers; pendingItems stays null until assigned.
 */
package com.talvelor.gallery.recycle.vm;

import app.callback.MediaTrashManager;

import com.talvelor.bases.component.activitys.BaseViewModel;

import gallery.bean.ImageBean;

import java.util.ArrayList;

import ui.popup.ListPopupItem;
import java.util.List;

import livedata.LiveEvent;

public class RecycleBinViewModel extends BaseViewModel {
    public final MediaTrashManager loadingState = new MediaTrashManager();
    public final LiveEvent<List<ImageBean>> deletedItemsLive = new LiveEvent<>();
    public ArrayList<ImageBean> selectedItems = new ArrayList<>();
    public final ArrayList<ImageBean> itemList = new ArrayList<>();
    public ArrayList<ListPopupItem> pendingItems;

}
