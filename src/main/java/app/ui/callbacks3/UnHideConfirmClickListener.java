/*
 * On click, reports isUnHideSelected to onHideModeChanged and then dismisses, so the callback runs
 * while the dialog is still open.
 */
package app.ui.callbacks3;

import android.view.View;

import com.talvelor.gallery.vault.dialog.UnHideDialog;

public final class UnHideConfirmClickListener implements View.OnClickListener {
    public final UnHideDialog dialog;

    public UnHideConfirmClickListener(UnHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onHideModeChanged.invoke(dialog.isUnHideSelected);
        dialog.dismiss();
    }
}
