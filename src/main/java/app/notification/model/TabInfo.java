package app.notification.model;

import android.graphics.Bitmap;

/** A browser tab's page state: its title, favicon and address. */
public class TabInfo {
    public String title;
    public Bitmap favicon;
    public String url;
}
