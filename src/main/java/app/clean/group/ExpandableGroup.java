package app.clean.group;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of rows in an expandable list; when expanded, its items show below its header.
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items = new ArrayList<>();
    private boolean expanded;

    public ExpandableGroup(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public int childCount() {
        return items.size();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
