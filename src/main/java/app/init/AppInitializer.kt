package app.init

import app.text.crypto.RemoteConfig

object AppInitializer {
    /** Whether each paid ad event is also logged as Firebase's "ad_impression". */
    @JvmStatic
    val adImpressionEnabled: Boolean
        get() = RemoteConfig.getBoolean(null, null, "ad_impression_enabled", false)
}
