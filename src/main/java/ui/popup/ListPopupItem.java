package ui.popup;

/**
 * Plain row data; selected is switched by the click handler in single-select mode.
 */
public final class ListPopupItem {

    public int itemType;
    public String text;
    public boolean selected;

    public ListPopupItem() {
    }

    public ListPopupItem(int itemType) {
        this.itemType = itemType;
    }

}
