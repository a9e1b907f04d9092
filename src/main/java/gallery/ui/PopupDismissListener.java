/*
 * Resets the rotation of imageViewOne in the file-import activity's binding to 0 degrees whenever
 * a popup closes.
 */
package gallery.ui;

import android.widget.PopupWindow;

import com.talvelor.gallery.databinding.GalleryActivityFileImportBBinding;
import com.talvelor.gallery.fileimport.FileImportBOrCActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FileImportBOrCActivity activity;

    public PopupDismissListener(FileImportBOrCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // The view binding is cast to the file-import B binding, so the activity must use that
        // layout or a ClassCastException follows.
        GalleryActivityFileImportBBinding binding = (GalleryActivityFileImportBBinding) this.activity.getMViewBinding();
        binding.imageViewOne.setRotation(0.0F);
    }
}
