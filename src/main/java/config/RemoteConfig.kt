package config

import android.content.Context

/**
 * Instance view of the remote settings in app.text.crypto.RemoteConfig.
 */
class RemoteConfig private constructor() {

    fun getString(key: String, defaultValue: String): String =
        app.text.crypto.RemoteConfig.getString(key, defaultValue)

    fun getString(context: Context?, key: String, defaultValue: String): String =
        app.text.crypto.RemoteConfig.getString(key, defaultValue)

    fun getStringWithContext(context: Context?, key: String, defaultValue: String): String =
        app.text.crypto.RemoteConfig.getString(key, defaultValue)

    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
        app.text.crypto.RemoteConfig.getBoolean(context, null, key, defaultValue)

    fun getInt(context: Context?, defaultValue: Int, key: String): Int =
        app.text.crypto.RemoteConfig.getInt(context, null, key, defaultValue)

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance

        @JvmStatic
        fun loadConfig(context: Context?, key: String): LinkedHashMap<String, String> =
            app.text.crypto.RemoteConfig.loadConfig(context, key)
    }
}
