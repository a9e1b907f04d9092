// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: holds a remote listener (a) told of the loaded items.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbqn;

public final class zzfm {
    public final zzbqn a;

    public zzfm(zzbqn listener) {
        this.a = listener;
    }
}
