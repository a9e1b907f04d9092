/*
 * Sets up a native banner controller named by its constructor argument. Its unit ID is read from
 * remote config unless ads are hidden, and it always reports true for supportsClickLimit.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController
import app.locale.LocaleHelper
import app.outline.MapOutline
import config.RemoteConfig
import util.CursorUtil

class PriBrowserNativeBannerAd(@JvmField val adName: String?) : NativeBannerAdController() {

    init {
        // The value is set once, at construction: 0 under a right-to-left locale and 1 otherwise.
        // Later locale changes leave it unchanged.
        adChoicesPlacement = if (LocaleHelper.isRtl()) {
            0
        } else {
            1
        }
    }

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = adName

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned. Otherwise a non-empty map gives the picked
        // value cast to String, and an empty one gives the fixed literal.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val map = RemoteConfig.loadConfig(context, "B_N_sPwb01")
        if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "YOUR_PRI_BROWSER_BANNER_AD_UNIT_ID"
    }
}
