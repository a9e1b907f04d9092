/*
 * Finishes the GallerySubFileActivity it was built with on any click; the clicked view itself is
 * never read.
 */
package app.gallery.ui;

import android.view.View;

import com.talvelor.gallery.vault.GallerySubFileActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final GallerySubFileActivity activity;

    public CloseClickListener(GallerySubFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
