/*
 * Creates an empty LauncherApps shortcut query for callers to fill in.
 */
package shortcut;

import android.content.pm.LauncherApps;

public final class ShortcutQueryFactory {
    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }
}
