package app.dialog.listener2;

import android.app.Dialog;
import android.view.View;

import app.rate.ui.SettingsTask;

/**
 * A dialog's negative button. kind 0: the no-resource-found dialog, which just closes. kind 1: the
 * ask-like dialog (SettingsTask), which closes and answers false to its listener (go on to
 * feedback).
 */
public final class DialogNegativeClick implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public DialogNegativeClick(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) dialog).dismiss();
        if (kind == 1 && ((SettingsTask) dialog).getListener() != null) {
            ((SettingsTask) dialog).getListener().invoke(false);
        }
    }
}
