// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: hands the app info to the ad service; with no ad service here it is only logged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzayz {
    private final Context context;
    private final zzavi info;
    private final boolean flag;

    private zzayz(Context context, zzavi info, boolean flag) {
        this.context = context;
        this.info = info;
        this.flag = flag;
    }

    public static zzayz zza(Context context, zzavi info, boolean flag) {
        return new zzayz(context, info, flag);
    }

    public void zzm() {
        Log.i("Ads", "App info for " + context.getPackageName() + ": debug=" + info.debug + " version=" + info.version + " flag=" + flag);
    }
}
