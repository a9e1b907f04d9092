package app.callback;

import android.view.View;

import com.talvelor.applock.hideapp.main.HideAppMainActivity;

import java.util.ArrayList;
import java.util.List;

import player.PlayerEventListener;
import player.ItemClickListener;

import app.batch.DeleteCallback;

import request.RequestHandler;

import listeners.OnItemClickListener;

import app.db.entity.AppInfo;

import app.intruder.alert.LauncherHelper;

import app.media.MediaLibrary;

/**
 * captured is the result list for onBatch, the item listener for invoke, or the activity for
 * onItemClick, depending on how the callback is used
 */
public final class HideAppCallback implements DeleteCallback, RequestHandler.Callback, OnItemClickListener {

    public final Object captured;

    public HideAppCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public void accept(final List list) {
        // no kind filter here, unlike the kind 2 and kind 32 lookups
        final ArrayList found = MediaLibrary.getMediaDao().findMediaByList(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override
    public void invoke(final Object obj) {
        ((PlayerEventListener) obj).setItemListener((ItemClickListener) this.captured);
    }

    @Override // listeners.OnItemClickListener
    public void onItemClick(final View view, final Object obj, final int position) {
        final AppInfo appInfo = (AppInfo) obj;
        final int defaultFlag = HideAppMainActivity.DEFAULT_FLAG;
        final HideAppMainActivity hideAppMainActivity = (HideAppMainActivity) this.captured;
        // a null appInfo is not rejected; launchApp gets a null package name
        LauncherHelper.launchApp(hideAppMainActivity, (appInfo != null) ? appInfo.packageName : null);
    }
}
