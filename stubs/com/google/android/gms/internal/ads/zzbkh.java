// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: native ad options in the form the loader takes.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class zzbkh {
    public final NativeAdOptions options;

    private zzbkh(NativeAdOptions options) {
        this.options = options;
    }

    public static zzbkh zza(NativeAdOptions options) {
        return new zzbkh(options);
    }
}
