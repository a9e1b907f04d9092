/*
 * Forwards each paid-ad event of one banner view to its banner ad manager, tagged "BANNER". The
 * report carries the manager's ad unit id and the value of the view's response info a().
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerPaidEventListener implements OnPaidEventListener {

    public final BannerAd adManager;
    public final Context context;
    public final AdView adView;

    public BannerPaidEventListener(Context context, AdView adView, BannerAd baseAdManager) {
        this.adManager = baseAdManager;
        this.context = context;
        this.adView = adView;
    }

    @Override
    public final void a(AdValue adValue) {
        Context context = this.context;
        BaseAdManager baseAdManager = this.adManager;
        String adUnitId = baseAdManager.getAdUnitId(context);

        ResponseInfo responseInfo = adView.getResponseInfo();
        // The view may have no response info when the event fires. In that case null is passed in
        // that slot and a() is not called.
        baseAdManager.reportPaidEvent(context, adValue, adUnitId, responseInfo != null ? responseInfo.a() : null, "BANNER");
    }
}
