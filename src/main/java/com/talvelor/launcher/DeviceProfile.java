package com.talvelor.launcher;

import android.content.Context;

/** The grid that the launcher lays apps out in, from the screen's width. */
public class DeviceProfile {
    /** Width in dp that one column of the all-apps grid takes. */
    private static final int COLUMN_WIDTH_DP = 96;

    /** Width in dp of an app icon on the home screen. */
    private static final int ICON_SIZE_DP = 48;

    public final int allAppsNumCols;
    public final int iconSizePx;

    public DeviceProfile(Context context) {
        int widthDp = context.getResources().getConfiguration().screenWidthDp;
        // Phones keep four columns; wider screens (tablets) get one more per 96 dp.
        allAppsNumCols = Math.max(4, widthDp / COLUMN_WIDTH_DP);
        iconSizePx = Math.round(ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }
}
