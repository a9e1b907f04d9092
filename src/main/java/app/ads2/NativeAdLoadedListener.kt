/*
 * Completes a native load for NativeAdController. It stores the ad, ends the loading state, tells
 * the listener, and attaches a SimilarCardAdListener as the ad's paid-event listener.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbxc
import clean.similar.ui.SimilarCardAdListener

class NativeAdLoadedListener(
    val appContext: Context,
    val controller: NativeAdController
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        controller.loading = false
        // The cast requires the delivered NativeAd to be a zzbxc; otherwise it throws
        // ClassCastException after loading has already been cleared.
        controller.nativeAd = ad as zzbxc

        controller.listener?.init(appContext)

        ad.setOnPaidEventListener(
            SimilarCardAdListener(
                controller, appContext, ad
            )
        )
    }
}
