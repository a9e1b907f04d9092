/*
 * Does the same single-edit write of value and "__udt" timestamp as saveToStore, but its block
 * body discards the Preferences that edit returns, so callers get Unit.
 */
package kotpref.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.datastore.DataStorePreference

@Suppress("UNCHECKED_CAST")
suspend fun saveToStoreSecond(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<Any>,
    value: Any,
    preference: DataStorePreference<*>
) {
    // Suspends until the change is persisted; if the write throws, neither key is updated.
    dataStore.edit { prefs ->
        prefs[key] = value

        // Records when this key was last written.
        val udt = longPreferencesKey("__udt${preference.keyName}")
        prefs[udt] = System.currentTimeMillis()
    }
}
