/*
 * Used with two different captured objects. As a batch consumer it appends to the list the rows
 * that findMediaByKind returns for kind 2 and each batch. As a camouflage result handler it
 * handles the exit dialog of the theme detail activity. A confirmed result finishes the activity,
 * and any other result leaves it open.
 */
package app.callback;

import android.view.View;

import com.talvelor.applock.theme.ThemeDetailActivity;
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.batch.DeleteCallback;

import callbacks.CamouflageResultHandler;

import app.icon.loader.ImageListeners;

import app.media.MediaLibrary;

/**
 * captured is the result list for accept or the activity for onResult
 */
public final class ThemeDetailCallback implements DeleteCallback, CamouflageResultHandler {

    public final Object captured;

    public ThemeDetailCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findMediaByKind(2, list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override
    public void onResult(final View view, final int position, final boolean confirmed) {
        final ThemeDetailActivity a = (ThemeDetailActivity) this.captured;
        // on confirm, the image listener of each cached drawable is removed by key before the
        // activity finishes
        if (confirmed) {
            final ThemeDetailVpAdapter vpAdapter = a.vpAdapter;
            // A missing adapter or cache only skips the cleanup; finish still runs.
            if (vpAdapter != null) {
                final LinkedHashMap drawableCache = vpAdapter.drawableCache;
                if (drawableCache != null) {
                    final Iterator<Map.Entry> iterator = ((Set<Map.Entry>) drawableCache.entrySet()).iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = iterator.next();
                        ImageListeners.INSTANCE.removeListener((String) entry.getKey());
                    }
                }
            }
            a.finish();
        }
        // exitDialog is set to null on both paths, after finish when confirmed.
        a.exitDialog = null;
    }
}
