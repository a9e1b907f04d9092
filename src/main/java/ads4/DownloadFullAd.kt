/*
 * Sets up an interstitial controller named "DownloadFull" whose unit ID comes from remote config
 * and whose supportsClickLimit is always true.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline
import config.RemoteConfig
import util.CursorUtil

class DownloadFullAd : InterstitialAdController() {

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = "DownloadFull"

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned at once. If the config map is empty, the
        // fixed literal is used.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val map = RemoteConfig.loadConfig(context, "I_OA")
        if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "YOUR_DOWNLOAD_FULL_AD_UNIT_ID"
    }
}
