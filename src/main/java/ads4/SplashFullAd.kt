/*
 * Resolves the splash interstitial unit id from two inputs: the country group from CountryHelper
 * and the fullScreen flag fixed at construction. Each of the eight group-and-flag pairs has its
 * own remote config key and its own built-in fallback id, used when the map read for that key is
 * empty. Hidden ads return an empty id before either input is consulted.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline as MapValueReader
import country.CountryHelper
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Splash full screen ad.
 *
 * The ad unit id is read from remote config for the user's country group, with a separate
 * set of keys when [fullScreen] is true, and falls back to a built-in id; it is empty when
 * ads are hidden.
 */
class SplashFullAd(val fullScreen: Boolean) : InterstitialAdController() {

    /**
     * Constant true, so enableLimit always returns true.
     */
    val enabled: Boolean = true

    override fun getAdName(): String = "SplashFull"

    override fun adUnitId(context: Context): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        // For example, "US" with fullScreen true reads I_ScFS03_Mg and returns the id ending 0015
        // if that map is empty; with fullScreen false it reads I_ScF01_Mg instead.
        return when (CountryHelper.countryCode(context)) {
            "BD", "EG", "IN" -> {
                // The fullScreen keys use a group-specific number (08, 04, 03, 08) while the other
                // keys all use 01. A group's two keys are therefore separate strings that must be
                // edited one by one.
                if (fullScreen) {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScFS08_YdAjMjl")
                    // Only a non-empty map reaches pickValue, and the result is cast to String,
                    // throwing if it is any other type.
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000011"
                } else {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScF01_YdAjMjl")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000012"
                }
            }
            "BR", "DE", "MX" -> {
                if (fullScreen) {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScFS04_BxMxgDg")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000013"
                } else {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScF01_BxMxgDg")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000014"
                }
            }
            "US" -> {
                if (fullScreen) {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScFS03_Mg")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000015"
                } else {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScF01_Mg")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000016"
                }
            }
            else -> {
                // Any code outside the three listed groups, including a lowercase or unrecognized
                // one, reads the unsuffixed keys.
                if (fullScreen) {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScFS08")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000017"
                } else {
                    val map = RemoteConfigStore.getAdUnitMap(context, "I_ScF01")
                    if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                    else "ca-app-pub-0000000000000000/0000000018"
                }
            }
        }
    }

    override fun enableLimit(): Boolean = enabled
}
