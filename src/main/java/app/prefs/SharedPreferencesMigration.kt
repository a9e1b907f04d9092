/*
 * Copies stored values from the view's backing map into a copy of currentData's map and returns
 * the result. Keys that currentData already has are skipped. The view's key set filters which
 * entries are read, and Set values are copied. Each remaining value is written with d under a key
 * built by its type, and the result is wrapped by a_2 with true instead of false.
 */
package app.prefs

import j1.e_2
import l1.a_2
import l1.f_2
import l1.g_2

suspend fun SharedPreferencesMigration(sharedPreferencesView: e_2, currentData: f_2): f_2 {
    // These existing key names decide what is skipped, so a key already in currentData keeps its
    // current value.
    val keys = currentData.a().keys.map { it.a }

    // A null key set on the view means every stored key is taken.
    val map = LinkedHashMap<String, Any?>()
    for (entry in sharedPreferencesView.a.all) {
        if (sharedPreferencesView.b?.contains(entry.key) ?: true) {
            map.put(entry.key, entry.value)
        }
    }

    // toSet gives each Set value its own copy, so later changes to the stored set do not reach the
    // result.
    val map2 = map.mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }

    val entriesToMigrate = LinkedHashMap<String, Any?>()
    for (entry in map2) {
        if (!keys.contains(entry.key)) {
            entriesToMigrate.put(entry.key, entry.value)
        }
    }

    val mutablePreferences = a_2(currentData.a().toMutableMap(), false)
    for (entry in entriesToMigrate) {
        val key = entry.key
        val value = entry.value
        // Values of any other type, and null, match no branch and are dropped. Long keys come from
        // g_2.a, and the other types use f_2.a_2.
        when {
            value is Boolean -> mutablePreferences.d(f_2.a_2(key), value)
            value is Float -> mutablePreferences.d(f_2.a_2(key), value)
            value is Int -> mutablePreferences.d(f_2.a_2(key), value)
            value is Long -> mutablePreferences.d(g_2.a(key), value)
            value is String -> mutablePreferences.d(f_2.a_2(key), value)
            value is Set<*> -> mutablePreferences.d<Set<String>>(f_2.a_2(key), value as Set<String>)
        }
    }

    return a_2(mutablePreferences.a().toMutableMap(), true)
}
