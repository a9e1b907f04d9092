package app.lock.model;

import app.similar.entity.SimilarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the similar-photo list: its pictures and the page the card's pager shows.
 */
public class SimilarGroup {
    public final List<SimilarItem> items;
    public int selectedIndex;

    public SimilarGroup(List<SimilarItem> items) {
        this.items = items;
    }

    /** True when every picture of the group is selected for deletion. */
    public boolean isAllSelected() {
        for (SimilarItem item : items) {
            if (!item.selected) {
                return false;
            }
        }
        return true;
    }

    /** The pictures of the group that are selected for deletion, in group order. */
    public List<SimilarItem> selectedItems() {
        List<SimilarItem> selected = new ArrayList<>();
        for (SimilarItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }
}
