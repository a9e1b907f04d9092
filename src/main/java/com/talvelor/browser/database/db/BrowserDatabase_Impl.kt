/*
 * Implements a Room database with two tables, browser_history and browser_bookmark, that have
 * identical columns, at schema version 1. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the schema, and hands it to the configured SQLite
 * open-helper factory. The two DAOs are built lazily and cached in volatile fields with
 * double-checked locking. clearAllTables empties both tables in one transaction, then checkpoints
 * and vacuums the file.
 */
package com.talvelor.browser.database.db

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
import browser.dao.BookmarkDao
import browser.dao.BookmarkDaoImpl
import browser.dao.HistoryDao
import browser.dao.HistoryDaoImpl
import java.util.Arrays
import java.util.Collections

class BrowserDatabase_Impl : BrowserDatabase() {
    /**
     * Volatile so that a DAO written inside the synchronized block is seen by threads taking the
     * unlocked fast path in getHistoryDao.
     */
    @Volatile
    var _historyDao: HistoryDaoImpl? = null

    @Volatile
    var _bookmarkDao: BookmarkDaoImpl? = null

    override fun clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // builder, since the work below blocks on disk I/O.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // Both DELETEs share one transaction, so if either fails, neither table is emptied.
            super.beginTransaction()
            db.execSQL("DELETE FROM `browser_history`")
            db.execSQL("DELETE FROM `browser_bookmark`")
            super.setTransactionSuccessful()
        } finally {
            // Ending the transaction without setTransactionSuccessful having run rolls back the
            // deletes.
            super.endTransaction()
            // The full WAL checkpoint writes logged pages back into the main file before VACUUM
            // rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables and no views; writes to either named table
        // notify observers of that table.
        return InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "browser_history",
            "browser_bookmark"
        )
    }

    override fun createOpenHelper(databaseConfiguration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(
            databaseConfiguration,
            object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(sQLiteDatabase: SupportSQLiteDatabase) {
                // IF NOT EXISTS leaves an existing table untouched; url, title and the extendStr
                // columns are nullable, and the integer columns are NOT NULL.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `browser_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `time` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, `extendLong1` INTEGER NOT NULL)")
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `browser_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `time` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, `extendLong1` INTEGER NOT NULL)")
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash that RoomOpenHelper compares on open with the
                // hash passed to its constructor, to detect a schema change.
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47893eeda8da7ed6f17d4723b4b7ccd1')")
            }

            // Room calls this on destructive fallback; it drops only the two data tables, since
            // createAllTables rewrites room_master_table with INSERT OR REPLACE.
            override fun dropAllTables(sQLiteDatabase: SupportSQLiteDatabase) {
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `browser_history`")
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `browser_bookmark`")
                val callbacks = this@BrowserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        // registered callbacks are only checked to be present here
                        (callbacks[i] as RoomDatabase.Callback).javaClass
                    }
                }
            }

            override fun onCreate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                val callbacks = this@BrowserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        // registered callbacks are only checked to be present here
                        (callbacks[i] as RoomDatabase.Callback).javaClass
                    }
                }
            }

            override fun onOpen(supportSQLiteDatabase: SupportSQLiteDatabase) {
                // The connection is stored and the invalidation tracker set up on it before user
                // onOpen callbacks run, so those callbacks see a database that is ready.
                this@BrowserDatabase_Impl.mDatabase = supportSQLiteDatabase
                this@BrowserDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase)
                val callbacks = this@BrowserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        (callbacks[i] as RoomDatabase.Callback).onOpen(supportSQLiteDatabase)
                    }
                }
            }

            override fun onPreMigrate(sQLiteDatabase: SupportSQLiteDatabase) {
                // Removes full-text-search sync triggers before any migration runs.
                dropFtsSyncTriggers(sQLiteDatabase)
            }

            // Builds the expected TableInfo for each table and compares it with what SQLite
            // reports; the first mismatch returns false with both descriptions, which Room turns
            // into an error.
            override fun onValidateSchema(supportSQLiteDatabase: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val hashMap = HashMap<String, TableInfo.Column>(11)
                // Arguments are name, type, notNull, primary-key position (1 for id, 0 for every
                // other column), default value, and created-from flag.
                hashMap["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                hashMap["url"] = TableInfo.Column("url", "TEXT", false, 0, null, 1)
                hashMap["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
                hashMap["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, 1)
                hashMap["extendStr1"] = TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1)
                hashMap["extendStr2"] = TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1)
                hashMap["extendStr3"] = TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1)
                hashMap["extendInt1"] = TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1)
                hashMap["extendInt2"] = TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1)
                hashMap["extendInt3"] = TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1)
                hashMap["extendLong1"] = TableInfo.Column("extendLong1", "INTEGER", true, 0, null, 1)
                val hashSet = HashSet<TableInfo.ForeignKey>(0)
                val hashSet2 = HashSet<TableInfo.Index>(0)
                val tableInfo = TableInfo(
                    "browser_history",
                    hashMap,
                    hashSet,
                    hashSet2
                )
                val read = TableInfo.read(supportSQLiteDatabase, "browser_history")
                // The comparison covers columns, foreign keys and indices; a url column changed to
                // NOT NULL, for example, would fail here.
                if (tableInfo != read) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "browser_history(com.talvelor.browser.database.entity.HistoryItem).\n Expected:\n$tableInfo\n Found:\n$read"
                    )
                }
                val hashMap2 = HashMap<String, TableInfo.Column>(11)
                hashMap2["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                hashMap2["url"] = TableInfo.Column("url", "TEXT", false, 0, null, 1)
                hashMap2["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
                hashMap2["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, 1)
                hashMap2["extendStr1"] = TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1)
                hashMap2["extendStr2"] = TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1)
                hashMap2["extendStr3"] = TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1)
                hashMap2["extendInt1"] = TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1)
                hashMap2["extendInt2"] = TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1)
                hashMap2["extendInt3"] = TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1)
                hashMap2["extendLong1"] = TableInfo.Column("extendLong1", "INTEGER", true, 0, null, 1)
                val hashSet3 = HashSet<TableInfo.ForeignKey>(0)
                val hashSet4 = HashSet<TableInfo.Index>(0)
                val tableInfo2 = TableInfo(
                    "browser_bookmark",
                    hashMap2,
                    hashSet3,
                    hashSet4
                )
                val read2 = TableInfo.read(supportSQLiteDatabase, "browser_bookmark")
                // The bookmark table is checked only after the history table passed, so a result
                // of true means both match.
                return if (tableInfo2 == read2) {
                    RoomOpenHelper.ValidationResult(true, null)
                } else RoomOpenHelper.ValidationResult(
                    false,
                    "browser_bookmark(com.talvelor.browser.database.entity.BookmarkItem).\n Expected:\n$tableInfo2\n Found:\n$read2"
                )
            }
            }, "47893eeda8da7ed6f17d4723b4b7ccd1", "6dbcff775a946b7eb461d9f9bce5387f")
        // The factory gets the name from the configuration, and the two false flags turn off the
        // no-backup directory and data-loss-on-recovery.
        return databaseConfiguration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context, databaseConfiguration.name, openCallback, false, false)
        )
    }

    /**
     * No auto-migrations are declared, so a version change needs migrations from the builder or a
     * destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        Arrays.asList<Migration>(*arrayOf<Migration>())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // Each DAO maps to an empty list because neither declares a required type converter.
        hashMap[HistoryDao::class.java] = Collections.emptyList<Class<*>>()
        hashMap[BookmarkDao::class.java] = Collections.emptyList<Class<*>>()
        return hashMap
    }

    override fun getBookmarkDao(): BookmarkDao {
            // The fast path returns the cached DAO without locking; the second null check under
            // the lock stops two racing threads from each building one.
            if (_bookmarkDao != null) {
                return _bookmarkDao!!
            }
            synchronized(this) {
                if (_bookmarkDao == null) {
                    _bookmarkDao = BookmarkDaoImpl(this)
                }
                return _bookmarkDao!!
            }
        }

    override fun getHistoryDao(): HistoryDao {
            // Same double-checked pattern as getBookmarkDao, locking on the database object
            // itself.
            if (_historyDao != null) {
                return _historyDao!!
            }
            synchronized(this) {
                if (_historyDao == null) {
                    _historyDao = HistoryDaoImpl(this)
                }
                return _historyDao!!
            }
        }
}
