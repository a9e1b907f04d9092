package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.m3u8.CdnUrls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zzbxc;

import nativeads.NativeAdWrapper;

/**
 * Mediation native adapter. It loads a native ad for the ad unit built from the server parameter
 * and hands it to mediation wrapped in NativeAdWrapper.
 */
public abstract class BaseCEAdNative extends BaseCEAdapter {


    private MediationNativeAdCallback mediationNativeAdCallback;


    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        Context mContext = mediationNativeAdConfiguration.getContext();

        try {
            Bundle bundle = mediationNativeAdConfiguration.getServerParameters();
            String serverParameters = bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);

            // A missing or empty parameter fails as an invalid request, and no loader is built.
            if (TextUtils.isEmpty(serverParameters)) {
                String errorMessage = getTag() + ": Invalid serverParameter";
                AdError adError = new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, errorMessage, getTag());
                mediationAdLoadCallback.onFailure(adError);
                return;
            }

            String adUnitId = "ca-app-pub-" + serverParameters;
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load " + adUnitId);

            // The loader is given the application context, not the one passed in the
            // configuration.
            AdLoader.Builder builder = new AdLoader.Builder(mContext.getApplicationContext(), adUnitId);

            //设置广告配置
            builder.d(zzbkh.zza(mediationNativeAdConfiguration.h));

            builder.c(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdClicked");

                    // mediationNativeAdCallback is set only in onNativeAdLoaded. Events arriving
                    // before that are only logged.
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdClicked();
                    }
                }

                @Override
                public final void onAdClosed() {
                    super.onAdClosed();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdClosed");

                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.onAdClosed();
                    }
                }

                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError e) {
                    super.onAdFailedToLoad(e);

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdFailedToLoad");

                    mediationAdLoadCallback.onFailure(e);
                }


                @Override
                public final void onAdImpression() {
                    super.onAdImpression();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdImpression");

                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdImpression();
                    }
                }

                // Success is signalled from onNativeAdLoaded, so this callback only logs.
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdLoaded");

                }

                @Override
                public final void onAdOpened() {
                    super.onAdOpened();

                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onAdOpened");

                    // An open is reported both as opened and as leaving the application, in that
                    // order.
                    if (mediationNativeAdCallback != null) {
                        //广告打开事件①
                        mediationNativeAdCallback.onAdOpened();
                        //离开应用事件②
                        mediationNativeAdCallback.onAdLeftApplication();
                    }
                }

            });

            builder.b(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(@NonNull NativeAd openAd) {


                    CdnUrls.getInstance().getClass();
                    CdnUrls.logMessage(getTag() + ":onNativeAdLoaded");

                    // This cast throws ClassCastException if the delivered ad is not a zzbxc. It
                    // runs when the ad arrives, outside the catch below.
                    NativeAdWrapper nativeAdWrapper = new NativeAdWrapper((zzbxc) openAd);

                    //广告加载成功
                    mediationNativeAdCallback = mediationAdLoadCallback.onSuccess(nativeAdWrapper);
                }
            });

            AdLoader adLoader = builder.a();

            //创建Request
            AdRequest request = new AdRequest.Builder().build();
            //载入广告
            adLoader.a(request.a);
        } catch (Throwable e) {

            // Any throwable thrown while building or starting the loader is reported as an invalid
            // request carrying the exception message.
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(getTag() + ":load error:" + e.getMessage());

            mediationAdLoadCallback.onFailure(new com.google.android.gms.ads.AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, getTag() + ":load error:" + e.getMessage(), getTag()));
        }
    }
}
