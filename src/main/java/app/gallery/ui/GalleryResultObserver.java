/*
 * Observes FileItem values and passes each one, with the GallerySubActivity, to
 * ShareUtils.shareFiles, but only while the activity's resumed flag is set.
 */
package app.gallery.ui;

import androidx.lifecycle.Observer;

import app.share.ShareUtils;

import com.talvelor.gallery.vault.GallerySubActivity;

import app.event.FileItem;

public final class GalleryResultObserver implements Observer {

    public final GallerySubActivity activity;

    public GalleryResultObserver(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object next) {
        FileItem item = (FileItem) next;
        GallerySubActivity activity = this.activity;
        // Values that arrive while the flag is false are dropped here and not replayed later.
        if (activity.resumed) {
            ShareUtils.shareFiles(activity, item);
        }
    }
}
