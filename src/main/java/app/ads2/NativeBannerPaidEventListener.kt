/*
 * Forwards each paid event of one native banner ad to the controller's reportPaidEvent, together
 * with the ad unit id, a value from the ad's response info (null when that is absent) and the
 * NATIVE_BANNER label.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.zzbxc

class NativeBannerPaidEventListener(
    val controller: NativeBannerAdController,
    val context: Context,
    val nativeAd: zzbxc
) : OnPaidEventListener {

    /**
     * The ad unit id is read when the event fires, not when the listener is created.
     */
    override fun onPaidEvent(adValue: AdValue) {
        controller.reportPaidEvent(context,
            adValue, controller.getAdUnitId(context),
            nativeAd.responseInfo?.a(),
            "NATIVE_BANNER"
        )
    }
}
