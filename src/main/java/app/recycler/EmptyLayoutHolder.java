/*
 * Holder for the row that shows an adapter's empty view; BaseListAdapter sets layout to the
 * FrameLayout it creates and later swaps the empty view into it.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public final class EmptyLayoutHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE;
    public FrameLayout layout;

    static {
        DEFAULT_TYPE = 0;
    }

    public EmptyLayoutHolder(View view) {
        super(view);
        new SparseArray<>();
    }

    public EmptyLayoutHolder(View view, int i) {
        super(view);
    }
}
