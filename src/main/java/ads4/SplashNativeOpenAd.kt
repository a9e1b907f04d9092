package ads4

import android.content.Context
import app.ads2.ViewRenderableAd
import app.locale.LocaleHelper
import app.outline.MapOutline as MapValueReader
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Splash native open ad. The ad unit id is read from remote config and falls back
 * to a built-in id; it is empty when ads are hidden.
 */
class SplashNativeOpenAd : ViewRenderableAd(0) {

    init {
        // 0 in right-to-left locales, 1 otherwise; fixed when the instance is constructed.
        adChoicesPosition = if (LocaleHelper.isRtl()) 0 else 1
    }

    override fun getAdName(): String = "SplashNativeOpenAd"

    override fun adUnitId(context: Context): String {
        // Empty id when ads are hidden; there is no enabling override here, so the inherited
        // behaviour applies.
        if (CursorUtil.shouldHideAds(context)) return ""
        val map = RemoteConfigStore.getAdUnitMap(context, "R_N_iS03")
        return if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
        else "ca-app-pub-0000000000000000/0000000019"
    }
}
