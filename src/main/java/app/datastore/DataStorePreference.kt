package app.datastore

import app.datastore2.DataStoreHolder
import datastore.impl.DataStoreImpl
import kotlin.jvm.internal.Ref
import kotpref.store.GetValueCoroutine
import kotpref.store.SaveToStoreCoroutine
import kotpref.store.SaveToStoreSecondCoroutine
import prefs.Preferences
import reflect.KPropertyCore
import tasks.DeleteTask

/**
 * Data store preference delegate
 */
abstract class DataStorePreference {
    
    /**
     * Get the key name for the preference
     */
    abstract fun keyName(): String
    
    /**
     * Get the default value for the preference
     */
    abstract fun defaultValue(): Any
    
    /**
     * Get the preference key
     */
    abstract fun preferenceKey(): Preferences.Key<Any>
    
    /**
     * Whether to save changes synchronously
     */
    abstract fun isSyncEnabled(): Boolean
    
    /**
     * Get value delegate
     */
    operator fun getValue(thisRef: DataStoreHolder, property: KPropertyCore<*>): Any {
        // The default is held in a Ref so the coroutine can overwrite it. If the store yields
        // nothing, the default is what gets returned.
        val key = preferenceKey()
        val value = Ref.ObjectRef<Any>().apply {
            element = defaultValue()
        }
        
        // Waits for GetValueCoroutine to finish, so value.element is final when read below.
        DeleteTask.runBlocking(GetValueCoroutine(
            thisRef, 
            value, 
            key, 
            this,
            null
        ))
        
        return value.element
    }
    
    /**
     * Set value delegate
     */
    operator fun setValue(thisRef: DataStoreHolder, property: KPropertyCore<*>, value: Any) {
        // Throws ClassCastException if the holder's store is any other implementation.
        val dataStore = thisRef.dataStore.value as DataStoreImpl<*>
        val key = preferenceKey()
        val coroutineScope = thisRef.scope
        
        // Sync mode waits for the write. Otherwise the save is launched on the holder's scope and
        // this setter returns before the value is stored, so an immediate read may still see the
        // old value.
        if (isSyncEnabled()) {
            // Synchronous save
            DeleteTask.runBlocking(SaveToStoreCoroutine(
                dataStore, 
                key, 
                value, 
                this,
                null
            ))
        } else {
            // Asynchronous save
            DeleteTask.launch(coroutineScope, null, SaveToStoreSecondCoroutine(
                dataStore, 
                key, 
                value, 
                this,
                null
            ), 3)
        }
    }
}
