/*
 * Sets up an interstitial controller named "BrowserFull" that always reports true for
 * supportsClickLimit and reads its unit ID from remote config.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline
import config.RemoteConfig
import util.CursorUtil

class BrowserFullAd : InterstitialAdController() {

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = "BrowserFull"

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned with no config read. Otherwise an empty
        // config map falls back to the fixed literal ID.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val map = RemoteConfig.loadConfig(context, "I_lBpo01")
        if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "YOUR_BROWSER_FULL_AD_UNIT_ID"
    }
}
