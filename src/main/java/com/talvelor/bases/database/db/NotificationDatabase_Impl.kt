/*
 * Backs a Room database with a single table, notification_info, at schema version 1. Room calls
 * createOpenHelper to get the SQLite helper. Its delegate builds the table and the master row on
 * first creation, checks the live schema against the expected columns on open, and drops the table
 * on destructive migration so it can be built again. The invalidation tracker watches
 * notification_info so observers learn of writes. notificationDao hands out one DAO shared by
 * every caller and bound to this database.
 */
package com.talvelor.bases.database.db

import app.db.dao.NotificationDao
import app.db.dao.NotificationDaoImpl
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
import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class NotificationDatabase_Impl : NotificationDatabase() {
  /**
   * Holds the single DAO instance. Being volatile, a thread on the lock-free path in
   * notificationDao sees a value fully written by another thread.
   */
  @Volatile
  @JvmField
  public var _notificationDao: NotificationDaoImpl? = null
    /**
     * Empties every table in one transaction, then checkpoints the log and compacts the file.
     */
    override fun clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete,
        // the checkpoint and VACUUM all block on disk.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Opens the transaction through the database, so it nests inside a transaction the
            // caller already holds. The delete commits only if setTransactionSuccessful is
            // reached.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `notification_info`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so the checkpoint still happens when the delete threw. FULL copies
            // the write-ahead log back into the main file. The cursor is closed at once because
            // only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If the caller held an outer transaction,
            // endTransaction leaves it open, inTransaction is true and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }


  /**
   * The empty maps mean no shadow tables or views are mapped. Only notification_info is tracked,
   * so observers of that name are told when a write touches it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_info")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first string after the delegate is compared on open with identity_hash in
    // room_master_table. A mismatch means the file holds another schema. The 1 passed to Delegate
    // is the schema version.
    val _openCallback: RoomOpenHelper =
        RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The NOT NULL flags here must match the notNull arguments in onValidateSchema. For
        // example, notifyId has no NOT NULL, so its Column passes false there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`notifyId` INTEGER PRIMARY KEY AUTOINCREMENT, `appPkgName` TEXT, `title` TEXT, `subTitle` TEXT, `content` TEXT, `notiAt` INTEGER, `sender` TEXT, `isRead` INTEGER NOT NULL, `isLargeIcon` INTEGER NOT NULL, `picturePath` TEXT, `avatarPath` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites it instead of failing on the primary key. The hash literal equals the first
        // string passed to RoomOpenHelper below, so a change to one needs the same change to the
        // other.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50e32ec2db881f86374ad30f573de21d')")
      }

      // Drops only notification_info, not room_master_table. The master row is overwritten when
      // the tables are created again. Callbacks hear of the destructive migration after the drop.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `notification_info`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs once, after the tables of a new file are created, so each registered callback can
      // seed or adjust it.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the handle first. The tracker then sets itself up on this connection, and only
        // after that are callbacks notified, so work they do on open is already tracked.
        this@NotificationDatabase_Impl.mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step and removes the FTS sync triggers it finds in the file.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Builds the expected shape of notification_info with 17 columns. In each Column, the
        // third argument is the NOT NULL flag and the fourth is the primary-key position: 1 for
        // notifyId and 0 elsewhere.
        val _columnsNotificationInfo: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(17)
        _columnsNotificationInfo.put("notifyId",
            TableInfo.Column("notifyId", "INTEGER", false, 1, null, 1))
        _columnsNotificationInfo.put("appPkgName",
            TableInfo.Column("appPkgName", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("subTitle",
            TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("content",
            TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("notiAt",
            TableInfo.Column("notiAt", "INTEGER", false, 0, null, 1))
        _columnsNotificationInfo.put("sender",
            TableInfo.Column("sender", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("isRead",
            TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("isLargeIcon",
            TableInfo.Column("isLargeIcon", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("picturePath",
            TableInfo.Column("picturePath", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("avatarPath",
            TableInfo.Column("avatarPath", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("extendStr1",
            TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("extendStr2",
            TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("extendStr3",
            TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("extendInt1",
            TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("extendInt2",
            TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("extendInt3",
            TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotificationInfo: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotificationInfo: TableInfo = TableInfo("notification_info",
            _columnsNotificationInfo, _foreignKeysNotificationInfo, _indicesNotificationInfo)
        val _existingNotificationInfo: TableInfo =
            TableInfo.read(db, "notification_info")
        // Compares against what TableInfo.read finds in the live file. Any difference in a
        // column's type, nullability or key position fails validation, and the message shows both
        // shapes side by side.
        if (!_infoNotificationInfo.equals(_existingNotificationInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              "notification_info(com.talvelor.bases.database.entitys.NotificationEntity).\n Expected:\n" +
              _infoNotificationInfo + "\n Found:\n" + _existingNotificationInfo)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "50e32ec2db881f86374ad30f573de21d", "153655b9f96661a000f0474a1aca8ff6")
    // Passes the caller's context and file name with this class's callback. Both trailing flags
    // are off: no no-backup directory and no data loss on recovery.
    val _config: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The factory supplied in the configuration decides which SQLite implementation opens the
    // file.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    // There are no auto-migrations. Arrays.asList over an empty array gives a fixed-size list, so
    // adding to the result throws.
    val _autoMigrations: MutableList<Migration> = Arrays.asList(*arrayOf<Migration>())
    return _autoMigrations
  }

  /**
   * Empty, because no auto-migration needs a spec.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _dependencies: MutableMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    // Lists the DAO with an empty list, meaning it relies on no type converters.
    _dependencies.put(NotificationDao::class.java, Collections.emptyList())
    return _dependencies
  }

  public override fun notificationDao(): NotificationDao {
    val _cached: NotificationDaoImpl? = _notificationDao
    if (_cached != null) {
      return _cached
    }
    // Create the DAO once, guarded against concurrent callers.
    val _dao: NotificationDaoImpl
    // Re-reads the field under the lock. If two threads both saw null on the fast path, the first
    // creates the DAO and the second finds it here, so only one instance is ever shared.
    synchronized(this) {
      var _current: NotificationDaoImpl? = _notificationDao
      if (_current == null) {
        _current = NotificationDaoImpl(this)
        _notificationDao = _current
      }
      _dao = _current
    }
    return _dao
  }
}
