package app.choosethumb;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.R;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import gallery.bean.ImageBean;

import p4.g_2;

/**
 * Load listener for the preview of dialog.items at index. When the load fails, lockIcon shows the
 * item's type icon instead.
 */
public final class ChooseListThumbTwoListener implements g_2<Drawable> {
    public final PropertyDialog dialog;
    public final int index;

    public ChooseListThumbTwoListener(PropertyDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final boolean a(Drawable resource, Object model) {
        return false;
    }

    @Override
    public final boolean d(q_2 error) {
        ImageBean item = dialog.items.get(index);
        dialog.binding.lockIcon.setVisibility(View.VISIBLE);
        if (PropertyDialog.isImageItem(dialog, item)) {
            dialog.binding.lockIcon.setImageResource(R.drawable.gallery_base_ic_general_image);
        } else if (PropertyDialog.isVideoItem(dialog, item)) {
            dialog.binding.lockIcon.setImageResource(R.drawable.gallery_base_ic_general_video);
        } else {
            dialog.binding.lockIcon.setImageResource(R.drawable.gallery_base_ic_general_audio);
        }
        return false;
    }
}
