package app.gallery.ui;

import androidx.lifecycle.Observer;

/**
 * The update value is ignored. Any change (a rotated image) reloads the file list.
 */
public final class SelectionChangeObserver implements Observer {

    public final BaseVaultFilesActivity host;

    public SelectionChangeObserver(BaseVaultFilesActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object update) {
        host.loadData();
    }
}
