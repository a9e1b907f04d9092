/*
 * Picks the home native banner ad unit id by country group. Hidden ads give an empty id; otherwise
 * a remote config map under a per-group key is read, and a built-in id is used when that map is
 * empty.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController
import app.outline.MapOutline as MapValueReader
import country.CountryHelper
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Home native banner ad. The ad unit id is read from remote config for the user's
 * country group and falls back to a built-in id; it is empty when ads are hidden.
 */
class HomeNativeBannerAd(params: Any?) : NativeBannerAdController() {

    /**
     * Lateinit, so getAdName throws until a caller assigns it.
     */
    lateinit var placementName: String
    /**
     * Starts false, so enableLimit reports false until a caller sets it.
     */
    var enabled: Boolean = false

    override fun getAdName(): String = placementName

    override fun adUnitId(context: Context): String {
        // Returns early, so no country lookup or config read happens while ads are hidden.
        if (CursorUtil.shouldHideAds(context)) return ""
        // Matching is exact and case-sensitive. For example, "MX" takes the second branch and its
        // key ending _BxMxgDg, while a lowercase or unlisted code falls to else.
        return when (CountryHelper.countryCode(context)) {
            "BD", "EG", "IN" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "B_N_hHboS01_YdAjMjl")
                // Only a non-empty map reaches pickValue, and its result is cast to String, which
                // throws if the value is anything else.
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000001"
            }
            "BR", "DE", "MX" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "B_N_hHboS01_BxMxgDg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000002"
            }
            "US" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "B_N_hHboS01_Mg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000003"
            }
            else -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "B_N_hHboS01")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000004"
            }
        }
    }

    override fun enableLimit(): Boolean = enabled
}
