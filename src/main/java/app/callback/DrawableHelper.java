/*
 * Holds a drawable-bounds helper and a singleton batch callback that inserts each batch into the
 * history DAO. The two share no state.
 */
package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class DrawableHelper implements DeleteCallback {

    public static final DrawableHelper INSTANCE = new DrawableHelper();

    // Non-positive sizes fall back to the drawable's minimum size
    public static Drawable setDrawableBounds(Drawable drawable, int width, int height) {
        // A null drawable is returned as null with nothing set.
        if (drawable == null) {
            return null;
        }
        if (width <= 0) {
            width = drawable.getMinimumWidth();
        }
        if (height <= 0) {
            height = drawable.getMinimumHeight();
        }
        // The bounds start at the origin. For example, width 0 with a minimum width of 48 gives
        // bounds (0, 0, 48, height).
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @Override
    public void accept(List list) {
        // The batch list goes to insertAll as it is, with no conversion.
        MediaLibrary.getHistoryDao().insertAll(list);
    }
}
