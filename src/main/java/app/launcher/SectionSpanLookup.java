package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

import gallery.bean.CamouflageItem;

import java.util.ArrayList;

public final class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList items;

    public SectionSpanLookup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getSpanSize(int position) {
        // Items with viewType 0 take 4 spans; every other type takes 1.
        return ((CamouflageItem) this.items.get(position)).viewType == 0 ? 4 : 1;
    }
}
