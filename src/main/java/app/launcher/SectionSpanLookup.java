/*
 * Sets the grid span for each position from the type of the camouflage entry at that index, so
 * section titles get a wider cell than icons.
 */
package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

import gallery.bean.CamouflageItem;

import java.util.ArrayList;

public final class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * This must be the same list the adapter shows, because positions index straight into it.
     */
    public final ArrayList items;

    public SectionSpanLookup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getSpanSize(int position) {
        // Section titles (item type 1001) take 4 spans; every icon takes 1.
        return ((CamouflageItem) this.items.get(position)).getItemType() == 1001 ? 4 : 1;
    }
}
