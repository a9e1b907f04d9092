/*
 * Forwards each item click to GallerySubActivity.onMoreItemClick, along with the selection set and
 * the multi-select flag captured at construction; the anchor view and clicked object are ignored.
 */
package app.gallery.ui;

import android.view.View;

import com.talvelor.gallery.vault.GallerySubActivity;

import listeners.OnItemClickListener;

import java.util.HashSet;

public final class ItemClickRouter implements OnItemClickListener {

    public final GallerySubActivity activity;
    /**
     * Only a reference to the set is kept, so changes made to it after construction are seen on
     * the next click.
     */
    public final HashSet selected;
    public final boolean multiSelect;

    public ItemClickRouter(GallerySubActivity activity, HashSet selected, boolean multiSelect) {
        this.activity = activity;
        this.selected = selected;
        this.multiSelect = multiSelect;
    }

    @Override
    public final void onItemClick(View anchor, Object selection, int position) {
        GallerySubActivity.onMoreItemClick(
            activity,
            selected,
            multiSelect,
            position);
    }
}
