// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: told how long a step took (zza), or that it failed (zzb).
package com.google.android.gms.internal.ads;

public interface zzfwf {
    void zza(int event, long startMillis);

    void zzb(int event, long startMillis, String detail);
}
