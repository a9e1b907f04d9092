/*
 * Callback pair for the property dialog: a returns false and does nothing else, while d shows
 * thumbnailIcon with a generic image, video or audio icon chosen from the first item of
 * dialog.folderInfo. Both return false.
 */
package app.ui.callbacks3;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import gallery.bean.ImageBean;

import p4.g_2;

public final class PropertySecondaryIconListener implements g_2<Drawable> {
    public final PropertyDialog dialog;

    public PropertySecondaryIconListener(PropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean a(Drawable resource, Object source) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public final boolean d(q_2 error) {
        int index = PropertyDialog.ZERO_INDEX;
        ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setVisibility(View.VISIBLE);
        // Reads folderInfo's items, not dialog.items; that list needs at least one entry, and it
        // must be an ImageBean or the cast throws ClassCastException. Image is tested before
        // video.
        if (PropertyDialog.isImageItem(dialog, (ImageBean) dialog.folderInfo.items.get(0))) {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_image);
        } else if (PropertyDialog.isVideoItem(dialog, (ImageBean) dialog.folderInfo.items.get(0))) {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_video);
        } else {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }

        return false;
    }
}
