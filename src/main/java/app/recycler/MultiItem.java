package app.recycler;

/** An item of a list that shows more than one kind of row: the adapter picks the row's layout by its type. */
public interface MultiItem {
    int getItemType();
}
