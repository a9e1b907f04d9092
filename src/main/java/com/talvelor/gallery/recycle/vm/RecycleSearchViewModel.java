/*
 * Holds the recycle-bin search screen's state: the result list, search history, a
 * MediaTrashManager named loadingState and a LiveEvent that publishes result lists. It has no
 * methods; callers fill and read the fields directly.
 */
package com.talvelor.gallery.recycle.vm;

import app.callback.MediaTrashManager;

import com.talvelor.bases.component.activitys.BaseViewModel;

import gallery.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveEvent;

public class RecycleSearchViewModel extends BaseViewModel {
    public final ArrayList<ImageBean> resultList = new ArrayList<>();
    public final MediaTrashManager loadingState = new MediaTrashManager();
    public ArrayList<ImageBean> searchHistory = new ArrayList<>();
    public final LiveEvent<List<ImageBean>> searchResultsLive = new LiveEvent<>();
}
