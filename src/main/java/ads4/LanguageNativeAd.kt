/*
 * Resolves the language screen native ad unit id by country group, reading a per-group remote
 * config map and falling back to a built-in id when that map is empty. Hidden ads give an empty id
 * before the country is checked. The adChoices position is set at construction from the current
 * layout direction.
 */
package ads4

import android.content.Context
import app.ads2.ViewRenderableAd
import app.locale.LocaleHelper
import app.outline.MapOutline as MapValueReader
import country.CountryHelper
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Language screen native ad. The ad unit id is read from remote config for the user's
 * country group and falls back to a built-in id; it is empty when ads are hidden.
 */
class LanguageNativeAd : ViewRenderableAd(0) {

    init {
        // RTL layouts get position 0 and all other layouts get 1.
        adChoicesPosition = if (LocaleHelper.isRtl()) 0 else 1
    }

    /**
     * Constant true, so isEnabled always returns true.
     */
    val enabled: Boolean = true

    override fun getAdName(): String = "LanguageNative"

    override fun adUnitId(context: Context): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        // For example, "IN" reads key R_N_LaMo01_YdAjMjl and returns the id ending 0006 if that
        // map is empty; unlisted codes use the unsuffixed key.
        return when (CountryHelper.countryCode(context)) {
            "BD", "EG", "IN" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "R_N_LaMo01_YdAjMjl")
                // The picked value is cast to String and throws if it is not one.
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000006"
            }
            "BR", "DE", "MX" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "R_N_LaMo01_BxMxgDg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000007"
            }
            "US" -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "R_N_LaMo01_Mg")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000008"
            }
            else -> {
                val map = RemoteConfigStore.getAdUnitMap(context, "R_N_LaMo01")
                if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
                else "ca-app-pub-0000000000000000/0000000009"
            }
        }
    }

    /**
     * Overrides isEnabled, not enableLimit.
     */
    override fun isEnabled(): Boolean = enabled
}
