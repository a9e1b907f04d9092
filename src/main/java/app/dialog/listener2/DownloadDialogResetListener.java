/*
 * Dismiss listener that resets the download dialog's networkErrorDialog field to null when the
 * dialog it is attached to is dismissed, so no closed dialog stays referenced.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import com.talvelor.browser.home.dialog.DownloadDialog;

public final class DownloadDialogResetListener implements DialogInterface.OnDismissListener {
    public final DownloadDialog dialog;

    public DownloadDialogResetListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.networkErrorDialog = null;
    }
}
