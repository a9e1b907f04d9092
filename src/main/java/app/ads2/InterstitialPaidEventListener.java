/*
 * Forwards each paid-ad event of one interstitial ad to its controller, tagged "INTERSTITIAL",
 * with the controller's ad unit id for the stored context and the ad's response info a() value.
 * The controller is used through its BaseAdManager type, so this report takes the same
 * reportPaidEvent path as the app-open and banner listeners.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidEventListener implements OnPaidEventListener {

    public final Context context;
    public final InterstitialAdController adManager;
    public final InterstitialAd interstitialAd;
    public InterstitialPaidEventListener(InterstitialAdController baseAdManager, Context context, InterstitialAd interstitialAd) {
        this.adManager= baseAdManager;
        this.context = context;
        this.interstitialAd=interstitialAd;
    }

    @Override
    public final void a(AdValue adValue) {
        Context context = this.context;
        BaseAdManager baseAdManager = this.adManager;
        String adUnitId = baseAdManager.getAdUnitId(context);

        ResponseInfo adapterResponseInfo = this.interstitialAd.getResponseInfo();
        baseAdManager.reportPaidEvent(context, adValue, adUnitId, adapterResponseInfo.a(), "INTERSTITIAL");
    }


}
