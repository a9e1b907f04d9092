package ads2;

import app.ads2.BaseAdManager;

/** Receives the life-cycle events of one ad: load, show, click, impression and close. */
public interface AdListener2 {
    void onAdLoadSuccess(BaseAdManager ad);

    void onAdLoadFail();

    void onAdShow(BaseAdManager ad);

    void onAdClick(BaseAdManager ad);

    void onAdClose(BaseAdManager ad);

    void onAdImpression(BaseAdManager ad);

    void onAdDisable();
}
