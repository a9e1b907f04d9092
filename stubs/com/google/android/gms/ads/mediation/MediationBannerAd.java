// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter API; the SDK that would call adapters is not here.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
