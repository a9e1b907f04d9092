/*
 * Room implementation of the lock database at schema version 1, holding two tables: lock_app_info
 * and lock_intruder_info. createOpenHelper wires a RoomOpenHelper whose delegate creates both
 * tables, runs registered callbacks, drops both tables on destructive migration and validates both
 * schemas on open. onOpen records the handle in mDatabase and starts invalidation tracking for
 * both tables. Each of the two DAOs is built on first request and cached. Both caches lock on the
 * same database object.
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
import app.db.dao.AppInfoDao
import app.db.dao.IntruderDao
import app.db.dao.IntruderInfoDaoImpl
import app.db.dao.LockAppDaoImpl
import java.util.Arrays
import java.util.Collections

class LockDatabase_Impl : LockDatabase() {
    /**
     * Cached DAO for lock_app_info. Volatile so the unlocked fast path in lockStateDao() sees a
     * value written under the lock.
     */
    @Volatile
    @JvmField
    var appInfoDao: LockAppDaoImpl? = null

    /**
     * Cached DAO for lock_intruder_info. It is published the same way by lockDao().
     */
    @Volatile
    @JvmField
    var intruderInfoDao: IntruderInfoDaoImpl? = null
    /**
     * Empties every table in one transaction, then checkpoints the log and compacts the file.
     */
    override fun clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so a throw on the second one also rolls back the
            // first, and neither table is emptied.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `lock_app_info`")
            _db.execSQL("DELETE FROM `lock_intruder_info`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction commits only if setTransactionSuccessful ran. The checkpoint and
            // VACUUM that follow run on either outcome.
            super.endTransaction()
            // The cursor is closed at once because only the checkpoint's side effect is wanted,
            // not its result row.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while a
            // caller's outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }


    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so there are no shadow tables or views. Observers can watch either
        // of the two named tables.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "lock_app_info",
            "lock_intruder_info"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) declares schema version 1. The two strings after it are checked by
        // RoomOpenHelper against room_master_table on open.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // 12 columns. Only packageName, appName and the extendStr columns may be null,
                    // and id is assigned by AUTOINCREMENT.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `lock_app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `appName` TEXT, `isLocked` INTEGER NOT NULL, `isSysApp` INTEGER NOT NULL, `lockTime` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)")
                    // 11 columns. Here extendInt1 sits before the extendStr columns. Validation
                    // compares columns by name, so this order does not affect it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `lock_intruder_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `filePath` TEXT, `checked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `extendInt1` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The fixed row id 42 with INSERT OR REPLACE keeps a single identity row,
                    // holding the same first string passed to RoomOpenHelper.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38f163140d71430b9df32ee671ee13b9')")
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // Both tables are dropped before each registered callback hears of the
                    // destructive migration. A null callback list is skipped.
                    db.execSQL("DROP TABLE IF EXISTS `lock_app_info`")
                    db.execSQL("DROP TABLE IF EXISTS `lock_intruder_info`")
                    if (this@LockDatabase_Impl.mCallbacks != null) {
                        for (_i in this@LockDatabase_Impl.mCallbacks!!.indices) {
                            this@LockDatabase_Impl.mCallbacks!!.get(_i).onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a fresh file and forwards to each registered
                // callback in list order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (this@LockDatabase_Impl.mCallbacks != null) {
                        for (_i in this@LockDatabase_Impl.mCallbacks!!.indices) {
                            this@LockDatabase_Impl.mCallbacks!!.get(_i).onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set before the tracker and callbacks run, so both already see
                    // the open handle.
                    this@LockDatabase_Impl.mDatabase = db
                    this@LockDatabase_Impl.internalInitInvalidationTracker(db)
                    if (this@LockDatabase_Impl.mCallbacks != null) {
                        for (_i in this@LockDatabase_Impl.mCallbacks!!.indices) {
                            this@LockDatabase_Impl.mCallbacks!!.get(_i)
                                .onOpen(
                                    db
                                )
                        }
                    }
                }

                // Any FTS content-sync triggers are dropped before migrations touch the schema.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Column arguments are name, type, notNull, primary-key position, default
                    // value and created-from. For example, isLocked is ("INTEGER", true, 0) and
                    // appName is ("TEXT", false, 0).
                    val _columnsLockAppInfo = HashMap<String, TableInfo.Column>(12)
                    _columnsLockAppInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsLockAppInfo.put("packageName", TableInfo.Column("packageName", "TEXT", false, 0, null, 1))
                    _columnsLockAppInfo.put("appName", TableInfo.Column("appName", "TEXT", false, 0, null, 1))
                    _columnsLockAppInfo.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
                    _columnsLockAppInfo.put("isSysApp", TableInfo.Column("isSysApp", "INTEGER", true, 0, null, 1))
                    _columnsLockAppInfo.put("lockTime", TableInfo.Column("lockTime", "INTEGER", true, 0, null, 1))
                    _columnsLockAppInfo.put("extendStr1", TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1))
                    _columnsLockAppInfo.put("extendStr2", TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1))
                    _columnsLockAppInfo.put("extendStr3", TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1))
                    _columnsLockAppInfo.put("extendInt1", TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1))
                    _columnsLockAppInfo.put("extendInt2", TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1))
                    _columnsLockAppInfo.put("extendInt3", TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1))
                    val _foreignKeysLockAppInfo = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesLockAppInfo = HashSet<TableInfo.Index>(0)
                    val _infoLockAppInfo = TableInfo(
                        "lock_app_info",
                        _columnsLockAppInfo,
                        _foreignKeysLockAppInfo,
                        _indicesLockAppInfo
                    )
                    // Reads the live columns, foreign keys and indices of lock_app_info from the
                    // file to compare against the expected description.
                    val _existingLockAppInfo = TableInfo.read(db, "lock_app_info")
                    // A mismatch returns at once, so lock_intruder_info is not checked and only
                    // the first bad table is reported.
                    if (!_infoLockAppInfo.equals(_existingLockAppInfo)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "lock_app_info(com.talvelor.bases.database.entitys.AppInfo).\n"
                                    + " Expected:\n" + _infoLockAppInfo + "\n"
                                    + " Found:\n" + _existingLockAppInfo
                        )
                    }
                    // The same check is repeated for the intruder table, which has 11 expected
                    // columns and no foreign keys or indices.
                    val _columnsLockIntruderInfo = HashMap<String, TableInfo.Column>(11)
                    _columnsLockIntruderInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsLockIntruderInfo.put("packageName", TableInfo.Column("packageName", "TEXT", false, 0, null, 1))
                    _columnsLockIntruderInfo.put("filePath", TableInfo.Column("filePath", "TEXT", false, 0, null, 1))
                    _columnsLockIntruderInfo.put("checked", TableInfo.Column("checked", "INTEGER", true, 0, null, 1))
                    _columnsLockIntruderInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendInt1", TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendStr1", TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendStr2", TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendStr3", TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendInt2", TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1))
                    _columnsLockIntruderInfo.put("extendInt3", TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1))
                    val _foreignKeysLockIntruderInfo = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesLockIntruderInfo = HashSet<TableInfo.Index>(0)
                    val _infoLockIntruderInfo = TableInfo(
                        "lock_intruder_info",
                        _columnsLockIntruderInfo,
                        _foreignKeysLockIntruderInfo,
                        _indicesLockIntruderInfo
                    )
                    val _existingLockIntruderInfo = TableInfo.read(db, "lock_intruder_info")
                    // Equality covers type, nullability and key position for every column. A file
                    // with, say, checked declared as TEXT fails here.
                    if (!_infoLockIntruderInfo.equals(_existingLockIntruderInfo)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "lock_intruder_info(com.talvelor.bases.database.entitys.IntruderInfo).\n"
                                    + " Expected:\n" + _infoLockIntruderInfo + "\n"
                                    + " Found:\n" + _existingLockIntruderInfo
                        )
                    }
                    // Reached only when both tables match, which lets the open go ahead.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "38f163140d71430b9df32ee671ee13b9",
            "9b369b2f66d723676fd750b246c6ca4b"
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
        // Both DAO interfaces are registered with empty converter lists, so neither needs type
        // converters.
        _typesMap.put(AppInfoDao::class.java, Collections.emptyList())
        _typesMap.put(IntruderDao::class.java, Collections.emptyList())
        return _typesMap
    }

    /**
     * Double-checked creation of the app-info DAO. It locks on the database object, the same lock
     * lockDao() uses, so the two builds never run at once.
     */
    override fun lockStateDao(): AppInfoDao? {
        if (appInfoDao != null) {
            return appInfoDao
        } else {
            synchronized(this) {
                if (appInfoDao == null) {
                    appInfoDao = LockAppDaoImpl(this)
                }
                return appInfoDao
            }
        }
    }

    /**
     * Same pattern for the intruder DAO: an unlocked read first, then a second null check under
     * the shared lock so only one instance is ever stored.
     */
    override fun lockDao(): IntruderDao? {
        if (intruderInfoDao != null) {
            return intruderInfoDao
        } else {
            synchronized(this) {
                if (intruderInfoDao == null) {
                    intruderInfoDao = IntruderInfoDaoImpl(this)
                }
                return intruderInfoDao
            }
        }
    }
}
