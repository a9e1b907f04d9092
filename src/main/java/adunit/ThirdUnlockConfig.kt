package adunit

import android.content.Context
import app.text.crypto.RemoteConfig

/** Ad unit maps of the third-party unlock banners, by placement key. */
object ThirdUnlockConfig {
    @JvmStatic
    fun getConfigMap(context: Context?, key: String): LinkedHashMap<String, String> =
        RemoteConfig.loadConfig(context, key)
}
