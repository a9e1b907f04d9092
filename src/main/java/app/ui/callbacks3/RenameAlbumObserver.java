/*
 * Marks the album-name field as being in error whenever the observed value changes: shows tvName,
 * gives etName a red-stroked background and tints the clear icon red.
 */
package app.ui.callbacks3;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogRenameAlbumBinding;
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog;

public final class RenameAlbumObserver implements Observer {
    public final CreateAlbumDialog dialog;

    public RenameAlbumObserver(CreateAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a String or the cast throws ClassCastException; its text is not
        // applied to tvName here.
        String value = (String) obj;
        int flag = CreateAlbumDialog.DEFAULT_FLAG;
        ((GalleryDialogRenameAlbumBinding) dialog.binding).tvName.setVisibility(View.VISIBLE);
        ((GalleryDialogRenameAlbumBinding) dialog.binding).etName.setBackgroundResource(R.drawable.gallery_edt_bg_stroke_red);
        dialog.tintClearIcon(R.color.red);
    }
}
