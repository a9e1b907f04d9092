/*
 * When the download dialog is dismissed, unregisters its connectivity receiver if one is set,
 * nulls that field, and clears the banner listener stored under the same key the banner task uses.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import ads2.AdManager;

import com.talvelor.browser.home.dialog.DownloadDialog;

public final class DownloadDialogReceiverListener implements DialogInterface.OnDismissListener {
    public final DownloadDialog dialog;

    public DownloadDialogReceiverListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DownloadDialog downloadDialog = this.dialog;
        if (downloadDialog.connectivityReceiver != null) {
            // unregisterReceiver throws for a receiver that is not registered; the exception is
            // logged and the field is nulled anyway, so a later dismissal skips this step.
            try {
                downloadDialog.context.unregisterReceiver(downloadDialog.connectivityReceiver);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            this.dialog.connectivityReceiver = null;
        }
        AdManager.clearBannerListener("DownloadDialogNativeBanner|DownloadDialogNativeBannerC");
    }
}
