/*
 * Describes a String preference whose key name and default come from the caller; it is never
 * synced.
 */
package kotpref.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.DataStorePreference

class StringPreference(
    private val key: String,
    override val defaultValue: String
) : DataStorePreference<String>() {

    override val keyName: String
        get() = key

    /**
     * Fixed here, whereas LongPreference takes this flag from its constructor.
     */
    override val isSyncEnabled: Boolean
        get() = false

    override val dataStore: Preferences.Key<String>
        get() {
            // Builds the typed key from the name on every read.
            return stringPreferencesKey(keyName)
        }
}
