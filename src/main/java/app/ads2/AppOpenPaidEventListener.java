/*
 * Forwards each paid-ad event of one app-open ad to its ads manager, tagged "OPEN". The report
 * carries the manager's ad unit id for the stored context and the value of the ad's response info
 * a().
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenAdManager adManager;
    public final Context context;
    public final AppOpenAd appOpenAd;
    public AppOpenPaidEventListener(AppOpenAdManager baseAdManager, Context context, AppOpenAd appOpenAd) {
        this.adManager= baseAdManager;
        this.context = context;
        this.appOpenAd=appOpenAd;
    }

    @Override
    public final void a(AdValue adValue) {
        Context context = this.context;
        BaseAdManager baseAdManager = this.adManager;
        // The ad unit id is read from the manager when the event fires, not when the listener is
        // built.
        String adUnitId = baseAdManager.getAdUnitId(context);

        ResponseInfo adapterResponseInfo = this.appOpenAd.getResponseInfo();
        baseAdManager.reportPaidEvent(context, adValue, adUnitId, adapterResponseInfo.a(), "OPEN");
    }
}
