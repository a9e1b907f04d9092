/*
 * Dismiss listener that sets the manual video dialog's networkErrorDialog field back to null once
 * the dialog it is registered on is dismissed, so the stale reference is dropped.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

public final class ManualVideoDialogResetListener implements DialogInterface.OnDismissListener {
    public final ManualVideoDialog dialog;

    public ManualVideoDialogResetListener(ManualVideoDialog manualVideoDialog) {
        this.dialog = manualVideoDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.networkErrorDialog = null;
    }
}
