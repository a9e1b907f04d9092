/*
 * Starts each fake-icon task on a background thread through ThreadUtils and returns its result
 * through LiveEvent fields. The fields are filled with postValue because the runnables finish off
 * the main thread. Each runnable receives this model and writes only its own results: loadData
 * fills mCacheLiveData, loadFakeAppImg fills mFakeImgLiveData, loadCustomIcon fills mCropLiveData
 * and mLoadingLiveData, and saveCropIcon fills mCustomImgLiveData.
 */
package com.talvelor.launcher.fakeapp;

import android.util.Pair;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.UserHandle;

import androidx.lifecycle.ViewModel;

import com.talvelor.launcher.IconCache;

import java.util.List;

import app.util6.ThreadUtils;
import livedata.LiveEvent;

public class FakeAppViewModel extends ViewModel {

    /**
     * Holds the pair (real entry, stored fake entry), or null when the component is not among the
     * package's listed activities.
     */
    public final LiveEvent<Pair<IconCache.CacheEntry, IconCache.CacheEntry>> mCacheLiveData = new LiveEvent<>();
    public final LiveEvent<Pair<List<LauncherFakeIcon>, List<LauncherFakeIcon>>> mFakeImgLiveData = new LiveEvent<>();
    public final LiveEvent<Bitmap> mCropLiveData = new LiveEvent<>();
    /**
     * Holds the absolute path of the saved PNG, or null if the write failed.
     */
    public final LiveEvent<String> mCustomImgLiveData = new LiveEvent<>();
    public final LiveEvent<Boolean> mLoadingLiveData = new LiveEvent<>();

    public void loadData(FakeAppActivity activity, ComponentName componentName, UserHandle user, IconCache iconCache) {
        ThreadUtils.executeBackground(new LoadCacheRunnable(this, activity, componentName, user, iconCache));
    }

    public void loadFakeAppImg(IconCache.CacheEntry realEntry, IconCache.CacheEntry fakeEntry, FakeAppActivity activity) {
        ThreadUtils.executeBackground(new LoadFakeIconsRunnable(this, realEntry, fakeEntry, activity));
    }

    public void loadCustomIcon(FakeAppActivity activity, Uri uri) {
        ThreadUtils.executeBackground(new LoadCropBitmapRunnable(this, activity, uri));
    }

    public void saveCropIcon(Context context, Bitmap bitmap) {
        ThreadUtils.executeBackground(new SaveCustomIconRunnable(this, context, bitmap));
    }
}
