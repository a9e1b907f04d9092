/*
 * Click listener for the close control of the no-resource-found dialog; a click dismisses the
 * dialog given at construction, and the clicked view argument is not used.
 */
package app.dialog.listener2;

import android.view.View;

import com.talvelor.browser.home.dialog.NoResourceFoundDialog;

public final class NoResourceFoundDialogCloseListener implements View.OnClickListener {
    public final NoResourceFoundDialog dialog;

    public NoResourceFoundDialogCloseListener(NoResourceFoundDialog noResourceFoundDialog) {
        this.dialog = noResourceFoundDialog;
    }

    @Override
    public final void onClick(View view) {
        int initialState = NoResourceFoundDialog.INITIAL_STATE;
        this.dialog.dismiss();
    }
}
