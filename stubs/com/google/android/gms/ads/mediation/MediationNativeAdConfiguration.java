// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter API; the SDK that would call adapters is not here.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class MediationNativeAdConfiguration extends MediationConfiguration {
    /** The native ad options the publisher asked for. */
    public final NativeAdOptions h;

    public MediationNativeAdConfiguration(Context context, Bundle serverParameters, NativeAdOptions options) {
        super(context, serverParameters);
        this.h = options;
    }
}
