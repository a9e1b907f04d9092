/*
 * Shows one fixed string resource as a toast; MediaSaveTask posts it after each save attempt.
 */
package app.ui.callbacks2;

import app.toast.ToastUtils;

import com.talvelor.gallery.details.VideoPlayActivity;

public final class ToastRunnable implements Runnable {
    @Override
    public final void run() {
        int i = VideoPlayActivity.defaultCode;
        ToastUtils.showRes(2131821727);
    }
}
