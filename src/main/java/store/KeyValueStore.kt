package store

import app.text.crypto.RemoteConfig

/**
 * The values the Dart side pushes over its message channels (GoogleCodecFilter puts a key and its value,
 * CodecFilter's handler drops a key); RemoteConfig reads the same map.
 */
object KeyValueStore {
    @JvmField
    val values: MutableMap<String, String> = RemoteConfig.values

    object Handler {
        fun handle(key: String) {
            values.remove(key)
        }
    }
}
