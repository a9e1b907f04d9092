/*
 * Sets up an interstitial controller named "HomeFull" that always reports true for
 * supportsClickLimit and takes its unit ID from remote config.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline
import config.RemoteConfig
import util.CursorUtil

class HomeFullAd : InterstitialAdController() {

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = "HomeFull"

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned. An empty map falls back to the fixed
        // literal.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val map = RemoteConfig.loadConfig(context, "I_om")
        if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "YOUR_HOME_FULL_AD_UNIT_ID"
    }
}
