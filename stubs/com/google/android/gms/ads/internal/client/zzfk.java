// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: holds a remote ad listener (a).
package com.google.android.gms.ads.internal.client;

public final class zzfk {
    public final zzbk a;

    public zzfk(zzbk listener) {
        this.a = listener;
    }
}
