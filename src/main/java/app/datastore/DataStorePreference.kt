package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.datastore2.DataStoreHolder
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotpref.store.getValueFromStore
import kotpref.store.saveToStore
import kotpref.store.saveToStoreSecond

/**
 * Data store preference delegate
 */
abstract class DataStorePreference<T : Any> {
    
    /**
     * Get the key name for the preference
     */
    abstract val keyName: String
    
    /**
     * Get the default value for the preference
     */
    abstract val defaultValue: T
    
    /**
     * Get the preference key
     */
    abstract val dataStore: Preferences.Key<*>
    
    /**
     * Whether to save changes synchronously
     */
    abstract val isSyncEnabled: Boolean
    
    /**
     * Get value delegate
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: DataStoreHolder, property: KProperty<*>): T {
        // The default is held in a Ref so the coroutine can overwrite it. If the store yields
        // nothing, the default is what gets returned.
        val key = dataStore as Preferences.Key<Any>
        val value = Ref.ObjectRef<Any?>().apply {
            element = defaultValue
        }
        
        // Waits for the read to finish, so value.element is final when read below.
        runBlocking { getValueFromStore(thisRef, value, key, this@DataStorePreference) }
        
        return value.element as T
    }
    
    /**
     * Set value delegate
     */
    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: DataStoreHolder, property: KProperty<*>, value: T) {
        val dataStore = thisRef.dataStore.value
        val key = this.dataStore as Preferences.Key<Any>
        val coroutineScope = thisRef.scope
        
        // Sync mode waits for the write. Otherwise the save is launched on the holder's scope and
        // this setter returns before the value is stored, so an immediate read may still see the
        // old value.
        if (isSyncEnabled) {
            // Synchronous save
            runBlocking { saveToStore(dataStore, key, value, this@DataStorePreference) }
        } else {
            // Asynchronous save
            coroutineScope.launch { saveToStoreSecond(dataStore, key, value, this@DataStorePreference) }
        }
    }
}
