/*
 * Observer of a String stream that tells the held FileImportBOrCActivity to reload when it is
 * idle. It keeps a strong reference to that activity for as long as it stays registered.
 */
package gallery.ui;

import androidx.lifecycle.Observer;

import com.talvelor.gallery.fileimport.FileImportBOrCActivity;

public final class ImportStatusObserver implements Observer<String> {
    public final FileImportBOrCActivity activity;

    public ImportStatusObserver(FileImportBOrCActivity activity) {
        this.activity = activity;
    }

    /**
     * Any change, whatever the string, triggers reloadIfIdle.
     */
    @Override
    public final void onChanged(String str) {
        FileImportBOrCActivity.reloadIfIdle(this.activity);
    }
}
