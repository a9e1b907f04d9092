/*
 * Holds a single mutable Cursor field, which the int constructor leaves null.
 */
package app.plugin;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
        throw null;
    }

    public CursorHolder(int i) {
    }
}
