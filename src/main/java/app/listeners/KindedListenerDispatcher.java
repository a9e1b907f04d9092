package app.listeners;

import T.K0_2;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.securityscan.SecurityScanActivity;
import com.talvelor.clean.removejunk.CleanLoadingActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.LockReporter;
import app.db.entity.AppInfo;
import app.intruder.alert.LauncherHelper;
import app.media.DeleteCallback;
import app.media.MediaLibrary;
import callbacks.CamouflageResultHandler;
import listeners.OnItemClickListener;

/**
 * One object for several interfaces, so the target must match the method called: an ArrayList for
 * deletes, a K0_2 for completers, a ViewGroup for item clicks.
 */
public final class KindedListenerDispatcher implements CamouflageResultHandler, DeleteCallback, z0.b_2.c_2, OnItemClickListener {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final Object target;

    public KindedListenerDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void onDeleted(List list) {
        // Converted entries are appended, so repeated deletions accumulate in the same list.
        ArrayList _t = MediaLibrary.getMediaDao().convertList(list);
        ((ArrayList) target).addAll(_t);
    }

    @Override
    public Object attachCompleter(z0.b_2.a_2 completer) {
        Object _t = target;
        K0_2 k0 = (K0_2) _t;
        k0.getClass();
        R5.k_2 k = new R5.k_2(1, k0, completer);
        k0.b.execute(k);
        return "triggerAePrecapture";
    }

    @Override
    public void onResult(View view, int i, boolean z) {
        Object _t = target;
        // Kind 0 lets the loading screen handle the exit choice. Other kinds report the choice
        // and, on confirm, close the security scan.
        switch (kind) {
        case 0:
            CleanLoadingActivity.handleExitChoice((CleanLoadingActivity) _t, z);
            return;
        default:
            int i2 = SecurityScanActivity.INITIAL_CODE;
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
        // A null item launches with a null package name instead of failing here.
        LauncherHelper.launchApp(((ViewGroup) target).getContext(), appInfo != null ? appInfo.packageName : null);
    }
}
