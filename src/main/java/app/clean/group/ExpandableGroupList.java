package app.clean.group;

import app.tree.FlatItemPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of an expandable list, in display order. Each group takes one header row, followed
 * by its item rows while it is expanded.
 */
public class ExpandableGroupList<G extends ExpandableGroup<?>> {
    public final ArrayList<G> mGroups;

    public ExpandableGroupList(List<G> groups) {
        this.mGroups = new ArrayList<>(groups);
    }

    /** The group at index, or null when there is none. */
    public G getGroup(int index) {
        return index >= 0 && index < mGroups.size() ? mGroups.get(index) : null;
    }

    /**
     * Resolves a list row to its group: type 1 for the group's header, 2 for an item row at
     * childIndex. A row past the end gives groupIndex -1.
     */
    public FlatItemPosition flatPosition(int position) {
        FlatItemPosition flat;
        synchronized (FlatItemPosition.recyclePool) {
            flat = FlatItemPosition.recyclePool.isEmpty()
                    ? new FlatItemPosition() : FlatItemPosition.recyclePool.remove(0);
        }
        flat.groupIndex = -1;
        flat.childIndex = -1;
        flat.type = 0;
        int row = position;
        for (int i = 0; i < mGroups.size(); i++) {
            G group = mGroups.get(i);
            if (row == 0) {
                flat.groupIndex = i;
                flat.type = 1;
                return flat;
            }
            row--;
            int children = group.isExpanded() ? group.childCount() : 0;
            if (row < children) {
                flat.groupIndex = i;
                flat.childIndex = row;
                flat.type = 2;
                return flat;
            }
            row -= children;
        }
        return flat;
    }
}
