package com.talvelor.launcher.fakeapp;

import android.util.Pair;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.talvelor.launcher.IconCache;

import java.util.List;

import livedata.LiveEvent;

/**
 * One-shot events that the loader runnables publish with postValue, so each can be raised from a
 * background thread.
 */
public class FakeAppViewModel extends ViewModel {

    public final LiveEvent<Pair<IconCache.CacheEntry, IconCache.CacheEntry>> mCacheLiveData = new LiveEvent<>();
    public final LiveEvent<Pair<List<LauncherFakeIcon>, List<LauncherFakeIcon>>> mFakeImgLiveData = new LiveEvent<>();
    public final LiveEvent<Bitmap> mCropLiveData = new LiveEvent<>();
    public final LiveEvent<String> mCustomImgLiveData = new LiveEvent<>();
    public final LiveEvent<Boolean> mLoadingLiveData = new LiveEvent<>();
}
