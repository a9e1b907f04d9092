package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.m3u8.CdnUrls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/**
 * Mediation interstitial adapter. It loads an InterstitialAd for the ad unit built from the server
 * parameter, and shows it when mediation calls showAd.
 */
public abstract class BaseCEAdInterstitial extends BaseCEAdapter implements MediationInterstitialAd {

    //云控广告interstitial
    private InterstitialAd interstitialAd;
    //admob回调接口
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;


    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        Context mContext = mediationInterstitialAdConfiguration.getContext();
        try {
            Bundle bundle = mediationInterstitialAdConfiguration.getServerParameters();
            String serverParameters = bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);


            // A missing or empty parameter fails as an invalid request, and no load is started.
            if (TextUtils.isEmpty(serverParameters)) {
                String errorMessage = getTag() + ": Invalid serverParameter";
                AdError adError = new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, errorMessage, getTag());
                mediationAdLoadCallback.onFailure(adError);
                return;
            }

            // The server parameter supplies everything after the fixed "ca-app-pub-" prefix.
            String adUnitId = "ca-app-pub-" + serverParameters;

            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load " + adUnitId);

            //创建Request
            AdRequest request = new AdRequest.Builder().build();
            //载入广告
            InterstitialAd.load(mContext, adUnitId, request, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdFailedToLoad");

                    String errorMessage = getTag() + ":" + loadAdError.getMessage();
                    int errorCode = loadAdError.getCode();
                    AdError adError = new AdError(errorCode, errorMessage, getTag());
                    //载入广告失败
                    mediationAdLoadCallback.onFailure(adError);
                }

                // The ad is stored before onSuccess is called, so a showAd call made from the
                // success path can already find it.
                @Override
                public final void onAdLoaded(@NonNull InterstitialAd loadAd) {
                    super.onAdLoaded(loadAd);

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdLoaded");

                    //保存广告
                    interstitialAd = loadAd;

                    //设置回调
                    interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));

                    //加载广告成功
                    mediationInterstitialAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdInterstitial.this);
                }
            });
        } catch (Throwable e) {

            // Covers only the synchronous setup. Failures inside the load callbacks do not reach
            // this catch.
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load error:" + e.getMessage());

            mediationAdLoadCallback.onFailure(new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, getTag() + ":load error:" + e.getMessage(), getTag()));
        }
    }

    @Override
    public void showAd(@NonNull Context context) {

        CdnUrls.getInstance().getClass();
        CdnUrls.logMessage(getTag() + ":showAd");

        // Showing needs an Activity. Any other context is rejected without showing.
        if (!(context instanceof Activity)) {
            // Failures are reported only once a load has succeeded, because the callback is null
            // before that.
            if (mediationInterstitialAdCallback != null) {
                AdError adError = new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, getTag() + ": context is not activity", getTag());
                mediationInterstitialAdCallback.onAdFailedToShow(adError);
            }
            return;
        }
        // An ad that never loaded is reported as no fill.
        if (interstitialAd != null) {
            interstitialAd.show((Activity) context);
        } else {
            if (mediationInterstitialAdCallback != null) {
                AdError adError = new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_MEDIATION_NO_FILL, getTag() + ": interstitialAd = null", getTag());
                mediationInterstitialAdCallback.onAdFailedToShow(adError);
            }
        }
    }
}
