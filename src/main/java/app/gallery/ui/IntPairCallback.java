package app.gallery.ui;

import Uf.p_2;

import com.talvelor.gallery.vault.GallerySubActivity;

/**
 * Unboxes progress and total for the loading dialog. A null or non-Integer argument throws.
 */
public final class IntPairCallback implements p_2 {

    public final GallerySubActivity activity;

    public IntPairCallback(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object progress, Object total) {
        return GallerySubActivity.showLoadingDialogValue(activity, ((Integer) progress).intValue(), ((Integer) total).intValue());
    }
}
