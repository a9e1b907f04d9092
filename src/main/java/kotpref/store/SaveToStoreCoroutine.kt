/*
 * Writes one value and, in the same DataStore edit, stamps a companion Long key named "__udt" plus
 * the preference's key name with the current epoch milliseconds.
 */
package kotpref.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.datastore.DataStorePreference

/**
 * The expression body returns the Preferences snapshot that edit produces.
 */
@Suppress("UNCHECKED_CAST")
suspend fun saveToStore(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<Any>,
    value: Any,
    preference: DataStorePreference<*>,
) = dataStore.edit { prefs ->
    prefs[key] = value

    // Records when this key was last written.
    val udt = longPreferencesKey("__udt${preference.keyName}")
    // Both writes commit in one transaction.
    prefs[udt] = System.currentTimeMillis()
}
