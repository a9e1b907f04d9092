package adunits

import android.content.Context
import adsource.AdEntry
import app.text.crypto.RemoteConfig

/** Ad units of the banner slots, by placement key. */
object AdUnitStore {

    @JvmStatic
    fun loadUnits(context: Context?, key: String): LinkedHashMap<String, String> =
        RemoteConfig.loadConfig(context, key)

    /**
     * The slot's chain in order: the configured entries ("am1-nb-<unit id>" or "am1-b-<unit id>")
     * when the key holds any, else the given defaults. Each entry maps to the unit id to load.
     */
    @JvmStatic
    fun buildUnits(context: Context?, key: String, vararg defaults: AdEntry): LinkedHashMap<AdEntry, String> {
        val units = LinkedHashMap<AdEntry, String>()
        for (value in RemoteConfig.loadConfig(context, key).values) {
            val kind = listOf("am1-nb-", "am1-b-").firstOrNull { value.startsWith(it) } ?: continue
            val entry = AdEntry(kind, value.substring(kind.length))
            units[entry] = entry.unitId
        }
        if (units.isEmpty()) {
            for (entry in defaults) {
                units[entry] = entry.unitId
            }
        }
        return units
    }
}
