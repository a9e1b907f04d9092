package com.talvelor.launcher;

import android.content.Context;

/** The launcher's shared state: its icon cache and device profile. */
public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final IconCache mIconCache;
    private final InvariantDeviceProfile mInvariantDeviceProfile;

    private LauncherAppState(Context context) {
        mIconCache = new IconCache(context);
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
        return sInstance;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }
}
