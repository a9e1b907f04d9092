/*
 * Callback pair for the property dialog: a returns false and does nothing else, while d shows
 * lockIcon with a generic image, video or audio icon picked from the dialog's third item. Both
 * return false.
 */
package app.ui.callbacks3;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import p4.g_2;

public final class PropertyIconAtIndexTwoListener implements g_2<Drawable> {
    public final PropertyDialog dialog;

    public PropertyIconAtIndexTwoListener(PropertyDialog dialog) {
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
        ((GalleryDialogPropertyBinding) dialog.binding).lockIcon.setVisibility(View.VISIBLE);
        // dialog.items must hold at least three entries. Image is tested first, so an item
        // matching both image and video gets the image icon, and anything else gets the audio
        // icon.
        if (PropertyDialog.isImageItem(dialog, dialog.items.get(2))) {
            ((GalleryDialogPropertyBinding) dialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_image);
        } else if (PropertyDialog.isVideoItem(dialog, dialog.items.get(2))) {
            ((GalleryDialogPropertyBinding) dialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_video);
        } else {
            ((GalleryDialogPropertyBinding) dialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }

        return false;
    }
}
