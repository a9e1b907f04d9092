/*
 * Callback pair holding the property dialog and a separate item list: d makes lockIcon visible
 * with a generic image, video or audio icon based on the list's third entry, while a returns false
 * and does nothing else. Both return false.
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

public final class PropertyListThumbTwoListener implements g_2<Drawable> {
    public final PropertyDialog propertyDialog;
    /**
     * Raw list; d casts the entry it reads to ImageBean.
     */
    public final ArrayList items;

    public PropertyListThumbTwoListener(PropertyDialog propertyDialog, ArrayList items) {
        this.propertyDialog = propertyDialog;
        this.items = items;
    }

    @Override
    public final boolean d(q_2 error) {
        int index = PropertyDialog.ZERO_INDEX;
        ((GalleryDialogPropertyBinding) propertyDialog.binding).lockIcon.setVisibility(View.VISIBLE);
        // The list needs at least three entries, and entry 2 must be an ImageBean or the cast
        // throws ClassCastException; image is tested before video.
        if (PropertyDialog.isImageItem(propertyDialog, (ImageBean) items.get(2))) {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_image);
        } else if (PropertyDialog.isVideoItem(propertyDialog, (ImageBean) items.get(2))) {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_video);
        } else {
            ((GalleryDialogPropertyBinding) propertyDialog.binding).lockIcon.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }

        return false;
    }

    @Override
    public final boolean a(Drawable resource, Object source) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
