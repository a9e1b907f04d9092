/*
 * Interstitial ad whose unit id comes entirely from SdkVersionHolder, with no hide-ads or country
 * check in this class.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import sdk.SdkVersionHolder

/**
 * Self unlock full screen ad.
 */
class SelfUnlockFullAd : InterstitialAdController() {

    val enabled: Boolean = true

    override fun getAdName(): String = "SelfUnlockFull"

    override fun adUnitId(context: Context): String = SdkVersionHolder.unlockFullId(context)

    override fun enableLimit(): Boolean = enabled
}
