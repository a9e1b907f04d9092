/*
 * Runnable that shows a banner ad inside a download dialog, passing the dialog to
 * AdManager.showBannerAd as the host for the banner key.
 */
package app.dialog.listener2;

import android.app.Activity;
import android.content.Context;

import ads2.AdManager;

import com.talvelor.browser.home.dialog.DownloadDialog;

public final class DownloadDialogBannerTask implements Runnable {
    public final DownloadDialog dialog;

    public DownloadDialogBannerTask(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void run() {
        int delayMs = DownloadDialog.DEFAULT_STATE;
        Context context = this.dialog.context;
        // Banner display needs an Activity, so when the dialog's context is any other kind of
        // Context the task does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            AdManager.showBannerAd(activity, false, "DownloadDialogNativeBanner|DownloadDialogNativeBannerC", this.dialog);
        }
    }
}
