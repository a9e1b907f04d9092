/*
 * Does the same hand-off as for the banner controller, but for a ViewRenderableAd. It stores the
 * ad, clears loading, notifies the listener, and reports paid events as NATIVE_CARD.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbxc

class NativeCardLoadedListener(
    val context: Context,
    val controller: ViewRenderableAd
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        controller.loading = false
        controller.nativeAd = ad as zzbxc

        controller.listener?.init(context)

        ad.setOnPaidEventListener(
            NativeCardPaidEventListener(
                controller, context, ad
            )
        )
    }
}
