package ads4

import android.content.Context
import app.ads2.NativeBannerAdController
import app.locale.LocaleHelper
import app.outline.MapOutline as MapValueReader
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Theme ask banner ad. The ad unit id is read from remote config and falls back
 * to a built-in id; it is empty when ads are hidden.
 */
class ThemeAskBannerAd : NativeBannerAdController() {

    val enabled: Boolean = true

    init {
        // Fixed at construction for each instance: 0 for right-to-left locales, 1 otherwise.
        adChoicesPlacement = if (LocaleHelper.isRtl()) {
            0
        } else {
            1
        }
    }

    override fun getAdName(): String = "ThemeAskBanner"

    override fun adUnitId(context: Context): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        val map = RemoteConfigStore.getAdUnitMap(context, "B_N_tPm01")
        // An empty map uses the built-in id; a picked value that is not a String makes the cast
        // throw.
        return if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
        else "ca-app-pub-0000000000000000/0000000020"
    }

    override fun enableLimit(): Boolean = enabled
}
