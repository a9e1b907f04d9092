/*
 * Wraps a native banner controller, using the superclass's no-argument constructor. Its name, unit
 * ID and click-limit flag are mutable fields that the caller sets.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController

/**
 * 可配置 NativeAd 广告实现类
 */
class ConfigurableNativeAd(adUnitIdRes: Any?) : NativeBannerAdController() {
    /**
     * Starts false, so supportsClickLimit reports false until it is set. adId and adName start
     * null.
     */
    var enabled: Boolean = false

    var adId: String? = null

    @JvmField
    var adName: String? = null

    override fun getAdUnitId(context: Context?): String? {
        return adId
    }

    override fun getAdName(): String? {
        return adName
    }

    override fun supportsClickLimit(): Boolean {
        return enabled
    }
}
