// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the SDK's log tag level.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static int b = android.util.Log.INFO;
}
