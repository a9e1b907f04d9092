/*
 * Sets up the native banner controller named "WelcomeBanner", which always reports true for
 * supportsClickLimit. Its unit ID is chosen by country code from remote config, using three named
 * country groups plus a default, each with its own key and fixed fallback literal.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController
import app.locale.LocaleHelper
import app.outline.MapOutline
import config.RemoteConfig
import country.CountryHelper
import util.CursorUtil

class WelcomeNativeBannerAd() : NativeBannerAdController() {

    init {
        // Fixed at construction: 0 for a right-to-left locale and 1 otherwise. The value does not
        // follow later locale changes.
        adChoicesPlacement = if (LocaleHelper.isRtl()) {
            0
        } else {
            1
        }
    }

    val enabled = true

    override fun supportsClickLimit() = enabled

    override fun getAdName() = "WelcomeBanner"

    override fun getAdUnitId(context: Context?) = run {
        // When ads are hidden, an empty ID is returned before the country lookup or any config
        // read.
        if (CursorUtil.shouldHideAds(context)) return@run ""
        val country = CountryHelper.getCountryCode(context)
        // Codes are compared by exact string equality, so null or lowercase codes fall to the else
        // branch. For example, "MX" reads the second group's key, and if that map is empty it
        // returns the BR_DE_MX literal.
        when (country) {
            "IN", "EG", "BD" -> {
                val map = RemoteConfig.loadConfig(context, "B_N_hGvb01_YdAjMjl")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_WELCOME_BANNER_AD_UNIT_ID_BD_EG_IN"
            }
            "BR", "DE", "MX" -> {
                val map = RemoteConfig.loadConfig(context, "B_N_hGvb01_BxMxgDg")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_WELCOME_BANNER_AD_UNIT_ID_BR_DE_MX"
            }
            "US" -> {
                val map = RemoteConfig.loadConfig(context, "B_N_hGvb01_Mg")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_WELCOME_BANNER_AD_UNIT_ID_US"
            }
            else -> {
                val map = RemoteConfig.loadConfig(context, "B_N_hGvb01")
                if (!map.isEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
                else "YOUR_WELCOME_BANNER_AD_UNIT_ID"
            }
        }
    }
}
