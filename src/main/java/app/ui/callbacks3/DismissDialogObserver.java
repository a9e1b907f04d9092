/*
 * Dismisses the create-album dialog whenever the observed value changes, if it is still showing; a
 * non-String value throws ClassCastException on the cast.
 */
package app.ui.callbacks3;

import androidx.lifecycle.Observer;

import com.talvelor.gallery.vault.dialog.CreateAlbumDialog;

public final class DismissDialogObserver implements Observer {
    public final CreateAlbumDialog dialog;

    public DismissDialogObserver(CreateAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        String value = (String) obj;
        int flag = CreateAlbumDialog.DEFAULT_FLAG;

        if (dialog.isShowing())
                dialog.dismiss();
    }
}
