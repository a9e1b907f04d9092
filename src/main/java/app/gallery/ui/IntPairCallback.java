package app.gallery.ui;

import com.talvelor.gallery.vault.GallerySubActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Unboxes the selected count and the total for the select bar. A null or non-Integer argument
 * throws.
 */
public final class IntPairCallback implements Function2 {

    public final GallerySubActivity activity;

    public IntPairCallback(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object progress, Object total) {
        GallerySubActivity.onSelectCountChanged(activity, ((Integer) progress).intValue(), ((Integer) total).intValue());
        return Unit.INSTANCE;
    }
}
