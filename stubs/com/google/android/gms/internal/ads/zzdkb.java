// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: told of a signal, or of the error that stopped it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;

public interface zzdkb {
    void zza(zzbj signal);

    void zzb(String errorMessage);
}
