/*
 * Supplies a banner ad whose unit ID is chosen by country code from remote config, with a name and
 * click-limit flag set by the caller. The country codes fall into three named groups plus a
 * default, and each has its own config key and fixed fallback literal.
 */
package ads4

import android.content.Context
import app.ads2.BannerAd
import app.outline.MapOutline
import config.RemoteConfig
import country.CountryHelper
import util.CursorUtil

class HomeBannerAd : BannerAd() {

    /**
     * Starts false, so supportsClickLimit reports false unless a caller sets it to true.
     */
    var enabled = false

    @JvmField
    var adName: String? = null

    override fun getAdName(): String? {
        return adName
    }

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned before the country lookup or any config
        // read.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val country = CountryHelper.getCountryCode(context)
        // Matching uses exact string equality, so a null or lowercase code such as "us" falls to
        // the else branch. For example, "EG" reads the first group's key, and if that map is empty
        // it returns the BD_EG_IN literal.
        when (country) {
            "IN", "EG", "BD" -> {
                val map = RemoteConfig.loadConfig(context, "B_hHbo02_YdAjMjl")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_HOME_BANNER_AD_UNIT_ID_BD_EG_IN"
            }

            "BR", "DE", "MX" -> {
                val map = RemoteConfig.loadConfig(context, "B_hHbo02_BxMxgDg")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_HOME_BANNER_AD_UNIT_ID_BR_DE_MX"
            }

            "US" -> {
                val map = RemoteConfig.loadConfig(context, "B_hHbo02_Mg")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_HOME_BANNER_AD_UNIT_ID_US"
            }

            else -> {
                val map = RemoteConfig.loadConfig(context, "B_hHbo02")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_HOME_BANNER_AD_UNIT_ID"
            }
        }
    }

    override fun supportsClickLimit(): Boolean {
        return enabled
    }
}
