/*
 * Dismiss listener that clears the manual video dialog's networkErrorDialog field to null when the
 * dialog it is attached to closes, so no reference to a dismissed dialog is kept.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

public final class ManualVideoDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ManualVideoDialog dialog;

    public ManualVideoDialogDismissListener(ManualVideoDialog manualVideoDialog) {
        this.dialog = manualVideoDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.networkErrorDialog = null;
    }
}
