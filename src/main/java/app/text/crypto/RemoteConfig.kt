package app.text.crypto

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Remote settings as the Dart side pushes them (AnalyticsBridge.sentParams is this map); a key that
 * was never pushed gives the caller's default. Ad unit maps are stored under their key as a JSON
 * object (name to unit id), a JSON array of unit ids, or a single unit id.
 */
object RemoteConfig {

    @JvmField
    val values = HashMap<String, String>()

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        values[key] ?: defaultValue

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getStringOrDefault(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getValue(context: Context?, key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getConfigValue(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getRemoteConfigABTest(key: String, defaultValue: String): String = getString(key, defaultValue)

    /** The group, when given, prefixes the key. */
    @JvmStatic
    fun getInt(context: Context?, group: String?, key: String, defaultValue: Int): Int =
        getString(group.orEmpty() + key, "").trim().toIntOrNull() ?: defaultValue

    @JvmStatic
    fun getBoolean(context: Context?, group: String?, key: String, defaultValue: Boolean): Boolean =
        when (getString(group.orEmpty() + key, "").trim().lowercase()) {
            "1", "true" -> true
            "0", "false" -> false
            else -> defaultValue
        }

    /** All pushed settings as one JSON object, or "" when none arrived yet. */
    @JvmStatic
    fun getConfigJson(context: Context?): String {
        return if (values.isEmpty()) "" else JSONObject(values as Map<*, *>).toString()
    }

    /** Local counters that go with the remote limits (e.g. the daily ad click count). */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    @JvmStatic
    fun loadConfig(context: Context?, key: String): LinkedHashMap<String, String> {
        val units = LinkedHashMap<String, String>()
        val raw = getString(key, "").trim()
        if (raw.isEmpty()) return units
        try {
            when {
                raw.startsWith("{") -> {
                    val json = JSONObject(raw)
                    for (name in json.keys()) {
                        units[name] = json.optString(name)
                    }
                }
                raw.startsWith("[") -> {
                    val json = JSONArray(raw)
                    for (i in 0 until json.length()) {
                        units[i.toString()] = json.optString(i)
                    }
                }
                else -> units[key] = raw
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return units
    }
}
