/*
 * Sets the query flags on a LauncherApps shortcut query, changing it in place.
 */
package shortcut;

import android.content.pm.LauncherApps;

public final class ShortcutQueryFlags {
    public static void setQueryFlags(LauncherApps.ShortcutQuery shortcutQuery, int flags) {
        shortcutQuery.setQueryFlags(flags);
    }
}
