package ads4

import android.content.Context
import app.ads2.BannerAd

/**
 * 静态广告
 *
 * @param adId 静态 adId
 * @param adName 静态广告名称
 */
class StaticAd(
    var adId: String,
    @JvmField val adName: String,
) : BannerAd() {

    val enabled = true

    var loadTime = 0L

    override fun supportsClickLimit() = enabled

    override fun getAdName() = adName

    /**
     * Returns adId as it stands, with no ads-hidden check and no config lookup.
     */
    override fun getAdUnitId(context: Context?) = adId
}
