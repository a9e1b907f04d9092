// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the native ad the loader delivers, holding its assets.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbxc extends NativeAd {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private Image icon;
    private ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;

    public zzbxc(String headline, String body, String callToAction, Double starRating, Image icon, ResponseInfo responseInfo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.starRating = starRating;
        this.icon = icon;
        this.responseInfo = responseInfo;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Drops the assets and listener. */
    @Override
    public void destroy() {
        headline = body = callToAction = null;
        starRating = null;
        icon = null;
        responseInfo = null;
        onPaidEventListener = null;
    }
}
