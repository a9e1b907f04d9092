package app.node;

import android.content.DialogInterface;

import app.setting.dialogs.HomeDialogDismissListener;

/** The theme-ask dialog's dismiss listener on the home: the home goes on with its next dialog. */
public final class ItemNode implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        new HomeDialogDismissListener().onDismiss(dialog);
    }
}
