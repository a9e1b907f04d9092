/*
 * Builds the Preferences DataStore for a DataStoreHolder on first lazy access, after checking that
 * its fileName is non-empty.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

class DataStoreInitializer(@JvmField val owner: DataStoreHolder) : () -> DataStore<Preferences> {

    override fun invoke(): DataStore<Preferences> {
        val prefsOwner = owner
        if (prefsOwner.fileName.length <= 0) {
            throw IllegalStateException("kotprefName为空，请显示指定sp名称！")
        }
        val context = prefsOwner.contextHolder.context!!
        val fileName = prefsOwner.fileName
        // Every key of the SharedPreferences file of the same name moves into the store once.
        val migration = SharedPreferencesMigration(context, fileName)
        // A null corruption handler lets corruption errors propagate, and no scope is passed, so
        // the factory's default scope is used rather than the holder's scope.
        return PreferenceDataStoreFactory.create(
            null,
            listOf(migration),
            produceFile = DataStoreCreator(prefsOwner),
        )
    }

}
