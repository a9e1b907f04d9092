package remoteconfig

import android.content.Context
import app.text.crypto.RemoteConfig

/** Ad unit maps of the remote settings, by placement key. */
object RemoteConfigStore {
    @JvmStatic
    fun getAdUnitMap(context: Context?, key: String): LinkedHashMap<String, String> =
        RemoteConfig.loadConfig(context, key)
}
