// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter API; the SDK that would call adapters is not here.
package com.google.android.gms.ads.mediation;

/** The events an adapter reports for a shown ad. */
public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
