package com.talvelor.launcher.fakeapp;

import android.graphics.Bitmap;

/** A choice in the fake-icon picker: the app's own icon, a built-in icon or a saved picture. */
public class LauncherFakeIcon {
    public enum Category {
        Default, LOCAL, CUSTOM
    }

    public Category type = Category.Default;
    /** Built-in icons: the drawable shown and the icon's number in the list. */
    public int iconId;
    public int id;
    /** "local:" name of a built-in icon, or the file of a saved picture. */
    public String path;
    /** The app's own icon (Default). */
    public Bitmap bitmap;
    public boolean selected;

    public LauncherFakeIcon() {
    }

    public LauncherFakeIcon(int iconId, int id, String path, boolean selected) {
        this.type = Category.LOCAL;
        this.iconId = iconId;
        this.id = id;
        this.path = path;
        this.selected = selected;
    }

    public LauncherFakeIcon(String path, boolean selected) {
        this.type = Category.CUSTOM;
        this.path = path;
        this.selected = selected;
    }
}
