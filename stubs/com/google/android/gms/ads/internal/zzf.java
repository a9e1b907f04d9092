// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: reports a timing to a performance log.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzdxz;

public final class zzf {
    public static void b(zzdxz log, String name, long millis) {
        log.a(name, millis);
    }
}
