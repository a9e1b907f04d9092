package com.talvelor.launcher;

import android.content.Context;

/** The launcher's grid and icon size for each orientation. */
public class InvariantDeviceProfile {
    public final DeviceProfile portraitProfile;
    public final DeviceProfile landscapeProfile;

    public InvariantDeviceProfile(Context context) {
        portraitProfile = new DeviceProfile(context);
        landscapeProfile = portraitProfile;
    }
}
