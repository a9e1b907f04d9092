// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter API; the SDK that would call adapters is not here.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public final class MediationInterstitialAdConfiguration extends MediationConfiguration {
    public MediationInterstitialAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}
