package app.property;

/**
 * One row of the properties dialog: a label (string resource) and its value.
 */
public final class PropertyItem {
    public final int titleRes;
    public final String value;

    public PropertyItem(int titleRes, String value) {
        this.titleRes = titleRes;
        this.value = value;
    }
}
