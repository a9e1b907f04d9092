/*
 * Casts each emitted value to a List and passes it, with the GallerySubActivity, to
 * onGroupedFilesChanged; a non-List value throws ClassCastException.
 */
package app.gallery.ui;

import androidx.lifecycle.Observer;

import com.talvelor.gallery.vault.GallerySubActivity;

import java.util.List;

public final class ListResultCallback implements Observer {

    public final GallerySubActivity activity;

    public ListResultCallback(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object records) {
        GallerySubActivity.onGroupedFilesChanged(activity, (List) records);
    }
}
