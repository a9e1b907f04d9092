/*
 * Each interface method reads the same stored target but uses it differently. accept appends media
 * rows found for a list of folder paths, onResult reacts to a yes/no dialog outcome, and
 * onItemClick launches the tapped app. Only onResult looks at kind.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.securityscan.SecurityScanActivity;
import com.talvelor.clean.removejunk.CleanLoadingActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.LockReporter;
import app.db.entity.AppInfo;
import app.intruder.alert.LauncherHelper;
import app.batch.DeleteCallback;
import app.media.MediaLibrary;
import callbacks.CamouflageResultHandler;
import listeners.OnItemClickListener;

/**
 * One object for several interfaces, so the target must match the method called: an ArrayList for
 * path batches, an activity for results, a ViewGroup for item clicks.
 */
public final class KindedListenerDispatcher implements CamouflageResultHandler, DeleteCallback, OnItemClickListener {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final Object target;

    public KindedListenerDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void accept(List<String> list) {
        // Rows are looked up through the media DAO and appended, so repeated batches accumulate in
        // the target list rather than replacing it.
        ArrayList _t = MediaLibrary.getMediaDao().findAllByFolder(list);
        ((ArrayList) target).addAll(_t);
    }

    @Override
    public void onResult(View view, int i, boolean z) {
        Object _t = target;
        switch (kind) {
        case 0:
            ((CleanLoadingActivity) _t).handleExitChoice(z);
            return;
        default:
            int i2 = SecurityScanActivity.INITIAL_CODE;
            // For the security scan, true logs a quit event and closes the activity. False logs a
            // close event, and the activity stays open.
            if (z) {
                LockReporter.sendEvent("scan_progress", "scan_progress_back_quit");
                ((SecurityScanActivity) _t).finish();
            } else {
                LockReporter.sendEvent("scan_progress", "scan_progress_back_close");
            }
        }
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        AppInfo appInfo = (AppInfo) obj;
        // A null AppInfo passes a null package name on to the launcher helper.
        LauncherHelper.INSTANCE.launchApp(((ViewGroup) target).getContext(), appInfo != null ? appInfo.packageName : null);
    }
}
