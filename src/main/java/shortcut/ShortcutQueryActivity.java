/*
 * Sets the activity filter on a LauncherApps shortcut query, changing it in place.
 */
package shortcut;

import android.content.ComponentName;
import android.content.pm.LauncherApps;

public final class ShortcutQueryActivity {
    public static void setActivity(LauncherApps.ShortcutQuery shortcutQuery, ComponentName activity) {
        shortcutQuery.setActivity(activity);
    }
}
