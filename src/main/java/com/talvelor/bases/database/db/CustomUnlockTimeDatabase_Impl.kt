/*
 * Room implementation of the custom_unlock_time database at schema version 1. Room calls
 * createOpenHelper once. The RoomOpenHelper built there then drives the delegate: it creates
 * tables on a new file, runs the callbacks, validates the schema on open and drops tables on
 * destructive migration. onOpen stores the open handle in mDatabase and starts invalidation
 * tracking, which later queries rely on. The one DAO is made lazily and cached on the instance.
 */
package com.talvelor.bases.database.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.dao.UnlockTimeDao
import daoimpl.CustomUnlockTimeDao_Impl
import java.util.Arrays
import java.util.Collections

class CustomUnlockTimeDatabase_Impl : CustomUnlockTimeDatabase() {
    /**
     * Volatile, so a DAO written under the lock in customUnlockTimeDao() is seen by threads that
     * read it without locking.
     */
    @Volatile
    @JvmField
    var customUnlockTimeDao: CustomUnlockTimeDao_Impl? = null
    /**
     * Empties every table in one transaction, then checkpoints the log and compacts the file.
     */
    override fun clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction is begun through the RoomDatabase, not on _db, so it pairs with the
            // endTransaction in the finally block.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `custom_unlock_time`")
            super.setTransactionSuccessful()
        } finally {
            // The delete commits only if setTransactionSuccessful ran. If execSQL threw, the rows
            // are rolled back, and the checkpoint and VACUUM still run.
            super.endTransaction()
            // The cursor is closed at once because only the checkpoint's side effect is wanted,
            // not its result row.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
            // transaction, compaction is skipped and the rows stay deleted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }


    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so there are no shadow tables and no view dependencies.
        // custom_unlock_time is the one observed table.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "custom_unlock_time"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) declares schema version 1. The two strings passed after the delegate are
        // checked by RoomOpenHelper against room_master_table when the file is opened.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // 14 columns. Only unlockApps and the three extendStr columns may be null, and
                    // id is assigned by AUTOINCREMENT. This must stay in step with
                    // onValidateSchema, or every open fails.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `custom_unlock_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `onceDayTime` INTEGER NOT NULL, `week` INTEGER NOT NULL, `unlockApps` TEXT, `isEnable` INTEGER NOT NULL, `lastModifyTime` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The fixed row id 42 plus INSERT OR REPLACE keep exactly one identity row.
                    // The hash is the same first string passed to RoomOpenHelper below.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7de56146ff76e06dbbb55d6dbd622c4')")
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // The table is dropped before each registered callback hears of the
                    // destructive migration. A null callback list is skipped.
                    db.execSQL("DROP TABLE IF EXISTS `custom_unlock_time`")
                    if (this@CustomUnlockTimeDatabase_Impl.mCallbacks != null) {
                        for (_i in this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.indices) {
                            this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.get(_i).onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a fresh file and forwards to each registered
                // callback in list order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (this@CustomUnlockTimeDatabase_Impl.mCallbacks != null) {
                        for (_i in this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.indices) {
                            this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.get(_i).onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set before the tracker and callbacks run, so both already see
                    // the open handle.
                    this@CustomUnlockTimeDatabase_Impl.mDatabase = db
                    this@CustomUnlockTimeDatabase_Impl.internalInitInvalidationTracker(db)
                    if (this@CustomUnlockTimeDatabase_Impl.mCallbacks != null) {
                        for (_i in this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.indices) {
                            this@CustomUnlockTimeDatabase_Impl.mCallbacks!!.get(_i)
                                .onOpen(
                                    db
                                )
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Any FTS content-sync triggers are dropped before migrations touch the
                    // schema.
                    dropFtsSyncTriggers(db)
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Column arguments are name, type, notNull, primary-key position, default
                    // value and created-from. For example, id is ("INTEGER", true, 1) as the sole
                    // key, and unlockApps is ("TEXT", false, 0).
                    val _columnsCustomUnlockTime = HashMap<String, TableInfo.Column>(14)
                    _columnsCustomUnlockTime.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsCustomUnlockTime.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("onceDayTime", TableInfo.Column("onceDayTime", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("week", TableInfo.Column("week", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("unlockApps", TableInfo.Column("unlockApps", "TEXT", false, 0, null, 1))
                    _columnsCustomUnlockTime.put("isEnable", TableInfo.Column("isEnable", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("lastModifyTime", TableInfo.Column("lastModifyTime", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendStr1", TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendStr2", TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendStr3", TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendInt1", TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendInt2", TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1))
                    _columnsCustomUnlockTime.put("extendInt3", TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1))
                    val _foreignKeysCustomUnlockTime = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCustomUnlockTime = HashSet<TableInfo.Index>(0)
                    val _infoCustomUnlockTime = TableInfo(
                        "custom_unlock_time",
                        _columnsCustomUnlockTime,
                        _foreignKeysCustomUnlockTime,
                        _indicesCustomUnlockTime
                    )
                    // Reads the live table's columns, foreign keys and indices from the file.
                    // equals then compares them to the expected description, so a type,
                    // nullability or key difference fails.
                    val _existingCustomUnlockTime = TableInfo.read(db, "custom_unlock_time")
                    if (!_infoCustomUnlockTime.equals(_existingCustomUnlockTime)) {
                        // A false result makes the open fail, and the message prints the expected
                        // and found schemas one after the other.
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "custom_unlock_time(com.talvelor.bases.database.entitys.CustomUnlockTimeBean).\n"
                                    + " Expected:\n" + _infoCustomUnlockTime + "\n"
                                    + " Found:\n" + _existingCustomUnlockTime
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "c7de56146ff76e06dbbb55d6dbd622c4",
            "f51667cd6cd07c82c5a2004f4119b0d8"
        )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto migrations exist, so this returns an empty list.
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No AutoMigrationSpec classes are required, so this returns an empty set.
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typesMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty converter list, so it needs no type converters.
        _typesMap.put(UnlockTimeDao::class.java, Collections.emptyList())
        return _typesMap
    }

    /**
     * Double-checked: the fast path skips the lock once the DAO exists, and the second null check
     * under the lock keeps two racing threads from each building one.
     */
    override fun customUnlockTimeDao(): UnlockTimeDao? {
        if (customUnlockTimeDao != null) {
            return customUnlockTimeDao
        } else {
            synchronized(this) {
                if (customUnlockTimeDao == null) {
                    customUnlockTimeDao = CustomUnlockTimeDao_Impl(this)
                }
                return customUnlockTimeDao
            }
        }
    }
}
