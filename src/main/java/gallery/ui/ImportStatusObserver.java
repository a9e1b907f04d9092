package gallery.ui;

import androidx.lifecycle.Observer;

import com.talvelor.gallery.fileimport.FileImportBOrCActivity;

public final class ImportStatusObserver implements Observer {
    public final FileImportBOrCActivity activity;

    public ImportStatusObserver(FileImportBOrCActivity activity) {
        this.activity = activity;
    }

    /**
     * Any change, whatever the string, triggers loadMoreIfIdle; a non-String value throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        FileImportBOrCActivity.loadMoreIfIdle(this.activity);
    }
}
