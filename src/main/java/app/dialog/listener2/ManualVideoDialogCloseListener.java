/*
 * Click listener for the manual video dialog's close control: any click dismisses the dialog
 * passed in at construction, whichever view was clicked.
 */
package app.dialog.listener2;

import android.view.View;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

public final class ManualVideoDialogCloseListener implements View.OnClickListener {
    public final ManualVideoDialog dialog;

    public ManualVideoDialogCloseListener(ManualVideoDialog manualVideoDialog) {
        this.dialog = manualVideoDialog;
    }

    @Override
    public final void onClick(View view) {
        int delayMs = ManualVideoDialog.DEFAULT_STATE;
        this.dialog.dismiss();
    }
}
