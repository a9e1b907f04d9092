package app.gallery.ui;

import com.talvelor.gallery.vault.GallerySubActivity;

import java.util.List;

/**
 * Forwards the records to GallerySubActivity. They must be a List, or the cast fails.
 */
public final class ListResultCallback implements Uf.l_2 {

    public final GallerySubActivity activity;

    public ListResultCallback(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object records) {
        return GallerySubActivity.handleListResult(activity, (List) records);
    }
}
