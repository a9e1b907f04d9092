/*
 * Supplies the DataStore file lazily, resolving the holder's fileName through
 * preferencesDataStoreFile on the held context, which must be non-null.
 */
package app.datastore2

import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

class DataStoreCreator(@JvmField val owner: DataStoreHolder) : () -> File {

    override fun invoke(): File {
        val prefsOwner = owner
        val context = prefsOwner.contextHolder.context!!
        return context.preferencesDataStoreFile(prefsOwner.fileName)
    }
}
