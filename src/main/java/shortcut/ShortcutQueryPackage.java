/*
 * Sets the package filter on a LauncherApps shortcut query, changing it in place.
 */
package shortcut;

import android.content.pm.LauncherApps;

public final class ShortcutQueryPackage {
    public static void setPackage(LauncherApps.ShortcutQuery shortcutQuery, String packageName) {
        shortcutQuery.setPackage(packageName);
    }
}
