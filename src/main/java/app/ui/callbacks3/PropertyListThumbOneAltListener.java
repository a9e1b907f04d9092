/*
 * Callback pair holding the property dialog and its own item list: a returns false and does
 * nothing else, while d shows closeButton with a generic image, video or audio icon chosen from
 * the list's second item. Both return false.
 */
package app.ui.callbacks3;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import gallery.bean.ImageBean;

import java.util.ArrayList;

import p4.g_2;

public final class PropertyListThumbOneAltListener implements g_2<Drawable> {
    public final PropertyDialog propertyDialog;
    /**
     * Raw list; the entry read by d is cast to ImageBean.
     */
    public final ArrayList items;

    public PropertyListThumbOneAltListener(PropertyDialog propertyDialog, ArrayList items) {
        this.propertyDialog = propertyDialog;
        this.items = items;
    }

    @Override
    public final boolean a(Drawable resource, Object source) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public final boolean d(q_2 error) {
        int index = PropertyDialog.ZERO_INDEX;
        ((GalleryDialogPropertyBinding) propertyDialog.binding).closeButton.setVisibility(View.VISIBLE);
        // Needs at least two items, and the second must be an ImageBean or the cast throws
        // ClassCastException; image wins over video when both match.
        if (PropertyDialog.isImageItem(propertyDialog, (ImageBean) items.get(1))) {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).closeButton.setImageResource(R.drawable.gallery_base_ic_general_image);
        } else if (PropertyDialog.isVideoItem(propertyDialog, (ImageBean) items.get(1))) {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).closeButton.setImageResource(R.drawable.gallery_base_ic_general_video);
        } else {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).closeButton.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }

        return false;
    }
}
