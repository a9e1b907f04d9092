// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: reports an exception caught in an ad call; here it is logged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbyp {
    private final String packageName;

    private zzbyp(Context context) {
        this.packageName = context.getPackageName();
    }

    public static zzbyp zza(Context context) {
        return new zzbyp(context);
    }

    public void zzh(Throwable error, String where) {
        Log.e("Ads", packageName + ": exception in " + where, error);
    }
}
