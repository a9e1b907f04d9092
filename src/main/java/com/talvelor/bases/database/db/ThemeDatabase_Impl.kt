/*
 * Backs a Room database with a single table, theme_info, at schema version 1. Room gets its SQLite
 * helper from createOpenHelper. The delegate creates theme_info and the master row on a new file,
 * compares the live table with the expected 30-column layout on open, and drops the table on
 * destructive migration. The invalidation tracker reports writes to theme_info to observers.
 * themeDao returns one DAO instance, created on first use and shared by all callers.
 */
package com.talvelor.bases.database.db

import app.db.dao.ThemeDao
import app.db.dao.ThemeDaoImpl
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
public class ThemeDatabase_Impl : ThemeDatabase() {
  /**
   * Caches the DAO. Volatile lets the unlocked read in themeDao see an instance published by
   * another thread.
   */
  @Volatile
  @JvmField
  public var _themeDao: ThemeDaoImpl? = null
    /**
     * Empties every table in one transaction, then checkpoints the log and compacts the file.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, since
        // this deletes, checkpoints and compacts on disk.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction goes through the database, so a caller's outer transaction nests
            // around it. The delete is kept only if setTransactionSuccessful runs.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `theme_info`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Sits in finally, so the write-ahead log is checkpointed with FULL even if the delete
            // failed. The returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. When the caller still holds an outer one
            // after endTransaction, inTransaction is true and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }


  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables or views are mapped. theme_info is the only tracked name, and observers
    // registered on it are notified after writes touch it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "theme_info")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares the first string after the delegate with the stored identity_hash when the
    // file opens, and a mismatch marks a different schema. Delegate(1) sets the schema version to
    // 1.
    val _openCallback: RoomOpenHelper =
        RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // themeId is the primary key and NOT NULL, so onValidateSchema passes true with key
        // position 1 for it. Every NOT NULL column here must match a true notNull argument there,
        // or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme_info` (`themeId` INTEGER NOT NULL, `bgColor` TEXT, `themeType` INTEGER NOT NULL, `thumb` TEXT, `bgImage` TEXT, `md5` TEXT, `size` TEXT, `isDownloaded` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `groupName` TEXT, `isLight` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `resDir` TEXT, `resFile` TEXT, `thumbPin` TEXT, `thumbPattern` TEXT, `patternEmojiNor` TEXT, `patternEmojiSel` TEXT, `patternPathWidth` INTEGER NOT NULL, `patternPathColorNor` TEXT, `patternPathColorError` TEXT, `pinEmojiNor` TEXT, `pinEmojiSel` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, PRIMARY KEY(`themeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first string passed to RoomOpenHelper after the callback. Both
        // change together whenever the table definition changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8761c1601d4c9e0f53188ca6238cdc7')")
      }

      // Drops theme_info but leaves room_master_table, whose row is overwritten when the tables
      // are created again. Callbacks are told of the destructive migration only after the drop.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `theme_info`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called once, after the tables of a new file exist, so callbacks can fill or adjust the
      // fresh database.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the connection before the invalidation tracker is set up on it. Callbacks run
        // last, so writes they make on open are already observed.
        this@ThemeDatabase_Impl.mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs ahead of migration steps and removes the FTS sync triggers present in the file.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Describes theme_info as 30 columns. The third Column argument is the NOT NULL flag and
        // the fourth the primary-key position, e.g. themeId gives true and 1, bgColor gives false
        // and 0.
        val _columnsThemeInfo: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(30)
        _columnsThemeInfo.put("themeId", TableInfo.Column("themeId", "INTEGER", true, 1, null, 1))
        _columnsThemeInfo.put("bgColor", TableInfo.Column("bgColor", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("themeType",
            TableInfo.Column("themeType", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("thumb", TableInfo.Column("thumb", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("bgImage", TableInfo.Column("bgImage", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("md5", TableInfo.Column("md5", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("isDownloaded",
            TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("lastModified",
            TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("groupName",
            TableInfo.Column("groupName", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("isLight", TableInfo.Column("isLight", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("isVip", TableInfo.Column("isVip", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("resDir", TableInfo.Column("resDir", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("resFile", TableInfo.Column("resFile", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("thumbPin", TableInfo.Column("thumbPin", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("thumbPattern",
            TableInfo.Column("thumbPattern", "TEXT", false, 0, null, 1))
        // The nine pattern and pin columns follow the same rule: TEXT columns are nullable and
        // patternPathWidth, an INTEGER NOT NULL, passes true.
        _columnsThemeInfo.put("patternEmojiNor", TableInfo.Column("patternEmojiNor", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("patternEmojiSel", TableInfo.Column("patternEmojiSel", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("patternPathWidth", TableInfo.Column("patternPathWidth", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("patternPathColorNor", TableInfo.Column("patternPathColorNor", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("patternPathColorError", TableInfo.Column("patternPathColorError", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("pinEmojiNor",
            TableInfo.Column("pinEmojiNor", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("pinEmojiSel",
            TableInfo.Column("pinEmojiSel", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("extendStr1",
            TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("extendStr2",
            TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("extendStr3",
            TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1))
        _columnsThemeInfo.put("extendInt1",
            TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("extendInt2",
            TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1))
        _columnsThemeInfo.put("extendInt3",
            TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1))
        val _foreignKeysThemeInfo: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesThemeInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoThemeInfo: TableInfo = TableInfo("theme_info", _columnsThemeInfo,
            _foreignKeysThemeInfo, _indicesThemeInfo)
        val _existingThemeInfo: TableInfo = TableInfo.read(db, "theme_info")
        // Checks the expected layout against TableInfo.read on the live file. A mismatched column
        // type, nullability or key position fails validation, and the message prints the expected
        // and found shapes.
        if (!_infoThemeInfo.equals(_existingThemeInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              "theme_info(com.talvelor.bases.database.entitys.ThemeInfoBean).\n Expected:\n" +
              _infoThemeInfo + "\n Found:\n" + _existingThemeInfo)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e8761c1601d4c9e0f53188ca6238cdc7", "a533eec3d29fd450233901d7b789a8c1")
    // Hands Room's context, file name and this callback to the helper configuration, with the
    // no-backup directory and data-loss-on-recovery flags both off.
    val _config: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The configured factory chooses the SQLite implementation that opens the file.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    // There are no auto-migrations. The list from Arrays.asList is fixed-size, so callers cannot
    // add to it.
    val _autoMigrations: MutableList<Migration> = Arrays.asList(*arrayOf<Migration>())
    return _autoMigrations
  }

  /**
   * No auto-migration spec is required, so the set stays empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _dependencies: MutableMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    // The DAO maps to an empty list because it needs no type converters.
    _dependencies.put(ThemeDao::class.java, Collections.emptyList())
    return _dependencies
  }

  public override fun themeDao(): ThemeDao {
    val _cached: ThemeDaoImpl? = _themeDao
    if (_cached != null) {
      return _cached
    }
    // Create the DAO once, guarded against concurrent callers.
    val _dao: ThemeDaoImpl
    // Checks the field again inside the lock. When two threads both passed the null check, the
    // first builds ThemeDaoImpl and the second reuses it, so one instance exists.
    synchronized(this) {
      var _current: ThemeDaoImpl? = _themeDao
      if (_current == null) {
        _current = ThemeDaoImpl(this)
        _themeDao = _current
      }
      _dao = _current
    }
    return _dao
  }
}
