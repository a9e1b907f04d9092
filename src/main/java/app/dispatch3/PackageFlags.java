/*
 * Builds a PackageManager.PackageInfoFlags with no flags set; the value passed is 0.
 */
package app.dispatch3;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
