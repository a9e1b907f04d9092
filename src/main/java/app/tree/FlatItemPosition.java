package app.tree;

import java.util.ArrayList;

/**
 * A row of an expandable list resolved to its group: type 1 is the group's header row, any other
 * type an item row at childIndex. Used objects go back to recyclePool (at most 5 are kept), from
 * which the next lookup may take one instead of allocating.
 */
public final class FlatItemPosition {
    public static final ArrayList<FlatItemPosition> recyclePool = new ArrayList<>(5);

    public int groupIndex;
    public int childIndex;
    public int type;
}
