/*
 * Dismiss listener that sets the download dialog's networkErrorDialog field back to null once the
 * dialog it is attached to closes, dropping the stale reference.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import com.talvelor.browser.home.dialog.DownloadDialog;

public final class DownloadDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DownloadDialog dialog;

    public DownloadDialogDismissListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.networkErrorDialog = null;
    }
}
