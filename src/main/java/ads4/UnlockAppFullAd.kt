/*
 * Resolves the unlock-app interstitial unit id. Hidden ads give an empty string; otherwise the
 * user's country picks one of four remote config keys built on I_ALo01, and an empty map for that
 * key yields that group's built-in id.
 */
package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline as MapValueReader
import country.CountryHelper
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Unlock app full screen ad. The ad unit id is read from remote config for the user's
 * country group and falls back to a built-in id; it is empty when ads are hidden.
 */
class UnlockAppFullAd : InterstitialAdController() {

    /**
     * Constant true, so enableLimit always returns true.
     */
    val enabled: Boolean = true

    override fun getAdName(): String = "UnlockAppFull"

    override fun adUnitId(context: Context): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        // For example, "DE" matches the second branch and reads I_ALo01_BxMxgDg, falling back to
        // the id ending 0023 when that map is empty.
        return when (CountryHelper.countryCode(context)) {
            "BD", "EG", "IN" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "I_ALo01_YdAjMjl")
                // Only a non-empty map is passed to pickValue, and its result is cast to String,
                // which throws for any other type.
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000022"
            }
            "BR", "DE", "MX" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "I_ALo01_BxMxgDg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000023"
            }
            "US" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "I_ALo01_Mg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000024"
            }
            else -> {
                // Codes outside the listed groups, matched case-sensitively, use the bare I_ALo01
                // key.
                val map = RemoteConfigStore.getAdUnitMap(context, "I_ALo01")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000025"
            }
        }
    }

    override fun enableLimit(): Boolean = enabled
}
