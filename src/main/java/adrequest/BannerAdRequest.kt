package adrequest

import android.content.Context
import app.ads2.BannerAd
import util.CursorUtil

/**
 * The theme-ask banner unit that ThemeAskBannerAd wraps. Hidden ads give an empty id; otherwise the
 * placeholder unit id, as the other banners use when their config holds none.
 */
class BannerAdRequest : BannerAd() {

    override fun getAdName(): String = "ThemeAskBanner"

    override fun getAdUnitId(context: Context?): String =
        if (CursorUtil.shouldHideAds(context)) "" else "YOUR_THEME_ASK_BANNER_AD_UNIT_ID"
}
