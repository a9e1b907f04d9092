/*
 * Calls loadData on the host for every change it observes; the emitted value itself is never read.
 */
package app.gallery.ui;

import androidx.lifecycle.Observer;

public final class TextChangeObserver implements Observer {

    public final BaseVaultFilesActivity host;

    public TextChangeObserver(BaseVaultFilesActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object newSort) {
        host.loadData();
    }
}
