/*
 * Callback pair for the property dialog: a returns false and does nothing else, while d sets
 * leftPreview to the close icon and shows thumbnailIcon with a generic image, video or audio icon
 * chosen from the dialog's first item. Both return false.
 */
package app.ui.callbacks3;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import p4.g_2;

public final class PropertyFirstIconListener implements g_2<Drawable> {
    public final PropertyDialog dialog;

    public PropertyFirstIconListener(PropertyDialog dialog) {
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
        ((GalleryDialogPropertyBinding) dialog.binding).leftPreview.setImageResource(R.drawable.gallery_base_ic_menu_close_black);

        // Needs at least one item in dialog.items. Image is tested before video, so an item
        // matching both gets the image icon; ivSave is hidden for image and video items and left
        // untouched otherwise.
        if (PropertyDialog.isImageItem(dialog, dialog.items.get(0))) {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_image);
            ((GalleryDialogPropertyBinding) dialog.binding).ivSave.setVisibility(View.GONE);
        } else if (PropertyDialog.isVideoItem(dialog, dialog.items.get(0))) {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_video);
            ((GalleryDialogPropertyBinding) dialog.binding).ivSave.setVisibility(View.GONE);
        } else {
            ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }

        ((GalleryDialogPropertyBinding) dialog.binding).thumbnailIcon.setVisibility(View.VISIBLE);

        return false;
    }
}
