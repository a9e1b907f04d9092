// Stand-in for the Samsung Pass SDK (a device library, not served): this device has no Samsung Pass, so no feature is enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;

public final class Spass {
    private Context context;

    public void initialize(Context context) {
        this.context = context;
    }

    /** No Samsung Pass feature is supported here, whatever the context. */
    public boolean isFeatureEnabled(int feature) {
        if (context == null) {
            throw new IllegalStateException("Spass is not initialized");
        }
        return false;
    }
}
