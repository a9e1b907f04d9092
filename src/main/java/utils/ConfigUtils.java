package utils;

import android.content.Context;

import device.DeviceHelper;

/**
 * Lock configuration checks; the lists and theme groups are parsed by app.intruder.alert.ThemeUtils.
 */
public final class ConfigUtils {

    /** The recent-apps screen can only be recognised with usage access. */
    public static boolean isRecentLockAllowed(Context context) {
        return DeviceHelper.getInstance().hasUsagePermission(context);
    }
}
