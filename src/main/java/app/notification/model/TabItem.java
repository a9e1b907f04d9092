package app.notification.model;

import android.graphics.Bitmap;

/** One browser tab in the tab grid: its title, favicon, page snapshot and whether it is the current tab. */
public class TabItem {
    public String title;
    public Bitmap icon;
    public Bitmap snapshot;
    public boolean selected;
}
