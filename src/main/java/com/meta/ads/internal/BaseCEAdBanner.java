package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.m3u8.CdnUrls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

/**
 * Mediation banner adapter. The custom event server parameter is the part of an ad unit id after
 * "ca-app-pub-". Events from the AdView it creates are forwarded to the mediation callback.
 */
public abstract class BaseCEAdBanner extends BaseCEAdapter implements MediationBannerAd {

    //云控广告banner
    private AdView adView;
    //admob banner回调接口
    private MediationBannerAdCallback mediationBannerAdCallback;

    /**
     * Returns null until loadBannerAd has created the view, and also when the parameter was empty.
     */
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        Context mContext = mediationBannerAdConfiguration.getContext();
        try {
            Bundle bundle = mediationBannerAdConfiguration.getServerParameters();
            String serverParameters = bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);


            // A missing or empty parameter fails as an invalid request before any view is created.
            if (TextUtils.isEmpty(serverParameters)) {
                String errorMessage = getTag() + ": Invalid serverParameter";
                AdError adError = new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, errorMessage, getTag());
                mediationAdLoadCallback.onFailure(adError);
                return;
            }

            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load");


            //创建AdView
            adView = new AdView(mContext);
            //设置广告尺寸
            adView.setAdSize(mediationBannerAdConfiguration.getAdSize());
            //设置广告id
            adView.setAdUnitId("ca-app-pub-" + serverParameters);

            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":" + adView.getAdUnitId());

            //设置事件监听


            adView.setAdListener(new AdListener() {

                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdClicked");
                    // mediationBannerAdCallback is set only in onAdLoaded. Events arriving before
                    // a successful load are only logged.
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdClicked();
                    }
                }

                @Override
                public final void onAdClosed() {
                    super.onAdClosed();
                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdClosed");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdClosed();
                    }
                }

                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdFailedToLoad");

                    // The SDK's error code is kept, and its message is prefixed with the tag.
                    String errorMessage = getTag() + ":" + loadAdError.getMessage();
                    int errorCode = loadAdError.getCode();
                    AdError adError = new AdError(errorCode, errorMessage, getTag());
                    //载入广告失败
                    mediationAdLoadCallback.onFailure(adError);
                }

                @Override
                public final void onAdImpression() {
                    super.onAdImpression();
                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdImpression");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdImpression();
                    }
                }

                @Override
                public final void onAdLoaded() {
                    // The callback returned by onSuccess is kept and used for every later click,
                    // impression, open and close report.
                    super.onAdLoaded();
                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdLoaded");

                    //加载广告成功
                    mediationBannerAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdBanner.this);
                }

                @Override
                public final void onAdOpened() {
                    super.onAdOpened();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdOpened");

                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdOpened();
                    }
                }
            });

            //创建Request
            AdRequest request = new AdRequest.Builder().build();
            //载入广告
            adView.b(request);
        } catch (Throwable e) {

            // Any throwable thrown during setup is reported as an invalid request carrying the
            // exception message. Listener callbacks run later and are not covered by this catch.
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load error:" + e.getMessage());

            mediationAdLoadCallback.onFailure(new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, getTag() + ":load error:" + e.getMessage(), getTag()));
        }
    }
}
