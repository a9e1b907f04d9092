/*
 * Acts as a batch consumer that appends the rows findAllByFolder returns for each batch to the
 * captured list, or as a click listener that launches the package of the clicked AppInfo through
 * LauncherHelper.
 */
package app.callback;

import android.view.View;

import com.talvelor.applock.hideapp.main.HideAppMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import listeners.OnItemClickListener;

import app.db.entity.AppInfo;

import app.intruder.alert.LauncherHelper;

import app.media.MediaLibrary;

/**
 * captured is the result list for accept or the activity for onItemClick, depending on how the
 * callback is used
 */
public final class HideAppCallback implements DeleteCallback, OnItemClickListener {

    public final Object captured;

    public HideAppCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findAllByFolder(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override // listeners.OnItemClickListener
    public void onItemClick(final View view, final Object obj, final int position) {
        final AppInfo appInfo = (AppInfo) obj;
        final HideAppMainActivity hideAppMainActivity = (HideAppMainActivity) this.captured;
        // A null item does not return early; a null package name is passed on to launchApp
        // instead.
        LauncherHelper.launchApp(hideAppMainActivity, (appInfo != null) ? appInfo.packageName : null);
    }
}
