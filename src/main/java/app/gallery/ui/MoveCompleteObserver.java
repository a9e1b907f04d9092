/*
 * Acts only on the progress event whose progress equals its total. It logs an analytics event
 * chosen by where the move started, hides the loading dialog, posts 0 on the file_move_success bus
 * channel, shows a toast and finishes the activity.
 */
package app.gallery.ui;

import androidx.lifecycle.Observer;

import app.analytics2.LockReporter;
import app.toast.ToastUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.gallery.vault.MoveToActivity;

import app.media.ProgressEvent;

public final class MoveCompleteObserver implements Observer {

    public final MoveToActivity activity;

    public MoveCompleteObserver(MoveToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object progressEvent) {
        ProgressEvent event = (ProgressEvent) progressEvent;
        // Events still in progress are ignored, so the screen stays open until the count reaches
        // the total.
        if (event.progress == event.total) {
            MoveToActivity activity = this.activity;
            int moveSource = activity.getComeFrom();
            // getComeFrom 0 and 1 pick the folder and file events; any other value logs the detail
            // event.
            if (moveSource == 0) {
                LockReporter.sendEvent("folder_select", "vault_move_ok_toast");
            } else if (moveSource == 1) {
                LockReporter.sendEvent("file_select", "file_move_ok_toast");
            } else {
                LockReporter.sendEvent("detail", "detail_move_ok_toast");
            }
            activity.hiddenLoadingDialog();
            LiveEventBus.get("file_move_success", int.class).post(0);
            ToastUtils.showText(activity.getString(2131821389));
            activity.finish();
        }
    }
}
