package selection;

/**
 * A row that can be selected and that belongs to the group it is handed.
 */
public interface SelectableItem {
    void setListener(ExpandableChild listener);
}
