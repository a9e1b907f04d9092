/*
 * Sets up an interstitial controller named "HideAppFull" that always reports true for
 * supportsClickLimit and reads its unit ID from remote config.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline
import config.RemoteConfig
import util.CursorUtil

class HideAppFullAd : InterstitialAdController() {

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = "HideAppFull"

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned with no config read. An empty config map
        // yields the fixed literal ID.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val map = RemoteConfig.loadConfig(context, "I_yHgo_mg")
        if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "YOUR_HIDE_APP_FULL_AD_UNIT_ID"
    }
}
