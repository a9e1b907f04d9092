/*
 * When the manual video dialog is dismissed, unregisters its network receiver if one is set, nulls
 * that field, and clears the banner listener stored under the same key the download dialog's
 * banner uses.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import ads2.AdManager;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

public final class ManualVideoDialogReceiverListener implements DialogInterface.OnDismissListener {
    public final ManualVideoDialog dialog;

    public ManualVideoDialogReceiverListener(ManualVideoDialog manualVideoDialog) {
        this.dialog = manualVideoDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ManualVideoDialog manualVideoDialog = this.dialog;
        if (manualVideoDialog.networkReceiver != null) {
            // A failed unregister is logged, and the field is nulled anyway so a second dismissal
            // skips the unregister call.
            try {
                manualVideoDialog.context.unregisterReceiver(manualVideoDialog.networkReceiver);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            this.dialog.networkReceiver = null;
        }
        AdManager.clearBannerListener("DownloadDialogNativeBanner|DownloadDialogNativeBannerC");
    }
}
