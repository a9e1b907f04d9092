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

    /** The keyed forms, for a listener that follows a placement by its key; ignored unless overridden. */
    default void onAdShow(String adKey) {
    }

    default void onAdLoadSuccess(BaseAdManager ad, String adKey) {
    }

    default void onAdLoadFail(String adKey) {
    }

    default void onAdImpression(BaseAdManager ad, String adKey) {
    }
}
