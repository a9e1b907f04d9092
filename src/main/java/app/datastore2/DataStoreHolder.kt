/*
 * Base for preference stores: a subclass sets fileName, and the first access to dataStore builds
 * the store through DataStoreInitializer. That initializer rejects an empty name, so the default
 * "" must be overridden. Preferences are made from key strings by longPref and stringPref or by
 * the companion helpers.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.callback.CryptoHelper
import mireria.JunkCacheData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotpref.store.LongPreference
import kotpref.store.StringPreference

abstract class DataStoreHolder {

    val contextHolder: AppContextHolder = AppContextHolder

    open val fileName: String = ""

    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + CryptoHelper.newDefaultRequest())

    val dataStore: Lazy<DataStore<Preferences>> = lazy(DataStoreInitializer(this))

    /** A Long preference under [key], read as 0 until written; writes do not wait. */
    fun longPref(key: String): LongPreference = LongPreference(key, false)

    /** A String preference under [key], read as "" until written. */
    fun stringPref(key: String): StringPreference = StringPreference(key, "")

    companion object {

        @JvmStatic
        fun createStringSerializer(cacheData: JunkCacheData, value: String): StringPreference =
            StringPreference(value, "")

        @JvmStatic
        fun createFlagSerializer(cacheData: JunkCacheData, value: String): LongPreference =
            LongPreference(value, false)
    }
}
