package tabmodel;

/** A shortcut on the new-tab page: the site's name, its icon and the address it opens. */
public class TabGateItem {
    public final String label;
    public final int iconRes;
    public final String url;

    public TabGateItem(String label, int iconRes, String url) {
        this.label = label;
        this.iconRes = iconRes;
        this.url = url;
    }
}
