// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a future's callback: zzb with the result, zza with the failure.
package com.google.android.gms.internal.ads;

public interface zzgzl {
    void zza(Throwable error);

    void zzb(Object result);
}
