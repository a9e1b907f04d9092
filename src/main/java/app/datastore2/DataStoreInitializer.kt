package app.datastore2

import app.prefs.EmptySetHolder
import app.prefs.ShouldRunMigration
import app.util.ListUtil
import prefmigration.MigrationStore
import prefmigration.PreferenceDefaults
import prefstore.MigrationRunner

class DataStoreInitializer(@JvmField val owner: DataStoreHolder) : () -> Any {

    override fun invoke(): Any {
        val prefsOwner = owner
        // The name is checked before the context is read, so an empty name fails with this message
        // first.
        if (prefsOwner.fileName.length <= 0) {
            throw IllegalStateException("kotprefName为空，请显示指定sp名称！")
        }
        // This throws NullPointerException if AppContextHolder.context was never assigned.
        val context = prefsOwner.contextHolder.context!!
        val fileName = prefsOwner.fileName
        val keysToMigrate = EmptySetHolder.empty
        val shouldRunMigration = ShouldRunMigration(keysToMigrate, null)
        val migrate = k1.e_2(3, null)
        val migration = MigrationStore(
            context,
            fileName,
            PreferenceDefaults.keys,
            shouldRunMigration,
            migrate,
        )
        // The runner receives a single migration and a DataStoreCreator for the same holder, so
        // both work on the same fileName.
        return MigrationRunner.create(
            null,
            ListUtil.listOf(migration),
            DataStoreCreator(prefsOwner),
            5,
        )
    }

}
