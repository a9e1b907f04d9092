/*
 * Describes a Long preference whose key name and sync flag come from the constructor, with a fixed
 * default of 0.
 */
package kotpref.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.datastore.DataStorePreference

class LongPreference(
    private val key: String,
    private val sync: Boolean
) : DataStorePreference<Long>() {

    override val keyName: String
        get() = key

    /**
     * Used whenever the store holds no value for this key.
     */
    override val defaultValue: Long
        get() = 0

    override val isSyncEnabled: Boolean
        get() = sync

    override val dataStore: Preferences.Key<Long>
        get() {
            // Builds the typed key from the name on every read.
            return longPreferencesKey(keyName)
        }
}
