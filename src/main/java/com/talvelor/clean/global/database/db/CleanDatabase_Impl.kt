/*
 * Backs a Room database that holds one table, similar, with a unique index on path. Room calls
 * createOpenHelper to build the SQLite helper. On first create, its delegate makes the table and
 * the master-table identity row. On open, it stores the connection and starts the invalidation
 * tracker before telling registered callbacks, and it checks the live schema against an expected
 * column map. The invalidation tracker watches only the similar table. getJunkDao hands every
 * caller one shared SimilarDaoImpl, created lazily under a lock.
 */
package com.talvelor.clean.global.database.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.similar.SimilarDao
import app.similar.SimilarDaoImpl
import java.util.Collections

class CleanDatabase_Impl : CleanDatabase() {
    /**
     * Empties the similar table in one transaction, then checkpoints the log and compacts the file.
     */
    override fun clearAllTables() {
        // Clearing does disk I/O, so a call from the main thread is rejected before any row is
        // touched.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction goes through RoomDatabase rather than the raw connection. If the
            // DELETE throws, setTransactionSuccessful is never reached and endTransaction rolls
            // the delete back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `similar`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This sits in the finally block after the transaction has ended, so the checkpoint
            // runs whether or not the delete succeeded. The cursor returned by query must be
            // closed, which is why close is chained.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so the compaction is skipped while an
            // outer transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Volatile so that the unlocked null check in getJunkDao sees an instance fully assigned by
     * another thread.
     */
    @Volatile
    var similarDao: SimilarDaoImpl? = null

    /**
     * The shadow-table and view maps are empty because there are no FTS tables or views, so
     * observers hear only about changes to similar itself.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this,
           _shadowTablesMap, _viewTables, "similar")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The Delegate argument is schema version 1. The two strings passed after the delegate are
        // the hashes RoomOpenHelper compares against the one stored in room_master_table, to
        // detect a schema that changed without a version change.
        val _openCallback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // Keep this column list in step with the expected map in onValidateSchema. Any change here
                // that is not mirrored there makes that comparison report a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `similar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `keyPath` TEXT, `size` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                // A second row with the same non-null path violates this index, while SQLite lets
                // several rows keep a NULL path because path is nullable.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_similar_path` ON `similar` (`path`)")
                // The master table and its single row record the identity hash that later opens
                // read back and check.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bffad2954c38dbc340a9a75dd5d1fa0a')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Dropping the table discards every stored row; each callback then hears of it.
                db.execSQL("DROP TABLE IF EXISTS `similar`")
                // mCallbacks is read once into a local; it is null when no callbacks were
                // registered, and then the loop is skipped.
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        callbacks[_i].onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        callbacks[_i].onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase must be assigned before the invalidation tracker is initialised and
                // before callbacks run, so that both can issue queries through this database.
                this@CleanDatabase_Impl.mDatabase = db
                internalInitInvalidationTracker(db)
                val callbacks = mCallbacks
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        callbacks[_i].onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes any FTS content-sync triggers before migrations run against the file.
                dropFtsSyncTriggers(db)
            }

            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column takes name, type, not-null flag, primary-key position, default value
                // and origin. id is the only key column, at position 1. The text columns are
                // nullable and every INTEGER column is not null, matching the CREATE statement.
                val _columnsSimilar = HashMap<String, TableInfo.Column>(11)
                _columnsSimilar.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsSimilar.put("path", TableInfo.Column("path", "TEXT", false, 0, null, 1))
                _columnsSimilar.put("keyPath", TableInfo.Column("keyPath", "TEXT", false, 0, null, 1))
                _columnsSimilar.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, 1))
                _columnsSimilar.put("otherValueStr", TableInfo.Column("otherValueStr", "TEXT", false, 0, null, 1))
                _columnsSimilar.put("otherValueStr1", TableInfo.Column("otherValueStr1", "TEXT", false, 0, null, 1))
                _columnsSimilar.put("otherValueStr2", TableInfo.Column("otherValueStr2", "TEXT", false, 0, null, 1))
                _columnsSimilar.put("otherValueInt", TableInfo.Column("otherValueInt", "INTEGER", true, 0, null, 1))
                _columnsSimilar.put("otherValueInt1", TableInfo.Column("otherValueInt1", "INTEGER", true, 0, null, 1))
                _columnsSimilar.put("otherValueInt2", TableInfo.Column("otherValueInt2", "INTEGER", true, 0, null, 1))
                _columnsSimilar.put("otherValueLong", TableInfo.Column("otherValueLong", "INTEGER", true, 0, null, 1))
                val _foreignKeysSimilar = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSimilar = HashSet<TableInfo.Index>(1)
                _indicesSimilar.add(TableInfo.Index("index_similar_path", true, listOf("path"), listOf("ASC")))
                val _infoSimilar = TableInfo("similar", _columnsSimilar, _foreignKeysSimilar, _indicesSimilar)
                // TableInfo.read inspects the table as it exists on disk. Equality with the
                // expected info compares columns, foreign keys and indices together, so an index
                // mismatch alone also fails.
                val _existingSimilar = TableInfo.read(db, "similar")
                // A false result carries both descriptions, and RoomOpenHelper fails the open with
                // that message instead of using a table whose layout differs.
                if (_infoSimilar != _existingSimilar) {
                    return RoomOpenHelper.ValidationResult(false, "similar(com.talvelor.clean.global.database.entites.SimilarDto).\n"
                            + " Expected:\n" + _infoSimilar + "\n"
                            + " Found:\n" + _existingSimilar)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "bffad2954c38dbc340a9a75dd5d1fa0a", "47cd9b87522696070d3b0931a8e60802")
        // Both false flags keep the database out of the no-backup directory and leave data-loss
        // recovery off.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        // There are no auto-migrations, so moving past version 1 needs explicit Migration objects
        // on the builder.
        return ArrayList()
    }

    public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, MutableList<Class<*>>>()
        // SimilarDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(SimilarDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun getJunkDao(): SimilarDao {
        // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the
        // lock the null check repeats, so two threads racing on the first call still create only
        // one SimilarDaoImpl.
        if (similarDao != null) {
            return similarDao!!
        } else {
            synchronized(this) {
                if(similarDao == null) {
                    similarDao = SimilarDaoImpl(this)
                }
                return similarDao!!
            }
        }
    }
}
