package kotpref.store

import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStorePreference
import app.datastore2.DataStoreHolder
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first emitted preferences and stores the value (or the default) in resultRef.
@Suppress("UNCHECKED_CAST")
suspend fun getValueFromStore(
    store: DataStoreHolder,
    resultRef: Ref.ObjectRef<Any?>,
    key: Preferences.Key<Any>,
    preference: DataStorePreference<*>,
): Any? {
    // Returns the first Preferences snapshot, not the value; callers read the value from
    // resultRef.
    return store.dataStore.value.data.first { value ->
        val result: Any = value[key] ?: preference.defaultValue
        resultRef.element = result
        // Matching the first emission stops collection after one snapshot.
        true
    }
}
