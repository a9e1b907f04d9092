/*
 * Closes the unhide dialog on click without calling onHideModeChanged, so no mode change is
 * reported.
 */
package app.ui.callbacks3;

import android.view.View;

import com.talvelor.gallery.vault.dialog.UnHideDialog;

public final class UnHideCancelClickListener implements View.OnClickListener {
    public final UnHideDialog dialog;

    public UnHideCancelClickListener(UnHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int flag = UnHideDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
