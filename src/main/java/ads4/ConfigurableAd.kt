/*
 * Wraps a native banner controller built with the given layout ID. Its name, unit ID and
 * click-limit flag are plain mutable fields that the caller sets.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController

/**
 * 可配置广告实现类
 */
class ConfigurableAd(layoutId: Int) : NativeBannerAdController(layoutId) {
    /**
     * All three fields start false or null and are returned as they are. getAdUnitId ignores its
     * context.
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
