/*
 * Passes a raw list of shortcut IDs to a LauncherApps shortcut query as its ID filter.
 */
package shortcut;

import android.content.pm.LauncherApps;

import java.util.List;

public final class ShortcutQueryIds {
    public static void setShortcutIds(LauncherApps.ShortcutQuery shortcutQuery, List shortcutIds) {
        shortcutQuery.setShortcutIds(shortcutIds);
    }
}
