package com.talvelor.bases.database.db

import app.common.StorageDirs
import app.db.dao.ThemeDao
import app.db.dao.ThemeDaoImpl
import app.migration.MigrationSpec
import app.schema.SchemaUtils
import app.schema.TableSchema
import app.sqlite.OpenHelper
import app.sqlite2.SqlDatabase
import app.theme.db.DatabaseConfiguration
import app.theme.db.NativeAdItem
import app.theme.db.RoomDatabase
import app.theme.db.TableTracker
import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ThemeDatabase_Impl : ThemeDatabase() {
  /**
   * Volatile lets themeDao read the field without locking and still see an instance that another
   * thread published inside its synchronized block.
   */
  @Volatile
  @JvmField
  public var _themeDao: ThemeDaoImpl? = null

  public override fun createTableTracker(): TableTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // theme_info is the only tracked table; no shadow or view mapping exists.
    return TableTracker(this, _shadowTablesMap, _viewTables, "theme_info")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    val _openCallback: NativeAdItem =
        NativeAdItem(config, object : NativeAdItem.Callback(1) {
      public override fun createAllTables(db: SqlDatabase) {
        // Unlike notification_info, themeId is INTEGER NOT NULL without AUTOINCREMENT, and the key
        // is declared as a table constraint. Every NOT NULL column here must be marked true in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme_info` (`themeId` INTEGER NOT NULL, `bgColor` TEXT, `themeType` INTEGER NOT NULL, `thumb` TEXT, `bgImage` TEXT, `md5` TEXT, `size` TEXT, `isDownloaded` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `groupName` TEXT, `isLight` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `resDir` TEXT, `resFile` TEXT, `thumbPin` TEXT, `thumbPattern` TEXT, `patternEmojiNor` TEXT, `patternEmojiSel` TEXT, `patternPathWidth` INTEGER NOT NULL, `patternPathColorNor` TEXT, `patternPathColorError` TEXT, `pinEmojiNor` TEXT, `pinEmojiSel` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, PRIMARY KEY(`themeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first string passed to NativeAdItem after the callback. Both
        // change together whenever the table definition changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8761c1601d4c9e0f53188ca6238cdc7')")
      }

      public override fun dropAllTables(db: SqlDatabase) {
        // IF EXISTS keeps the drop from failing when theme_info is absent. Destructive-migration
        // callbacks run after the drop, once per registered callback.
        db.execSQL("DROP TABLE IF EXISTS `theme_info`")
        val _callbacks: MutableList<RoomDatabase.Callback2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback2 in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SqlDatabase) {
        val _callbacks: MutableList<RoomDatabase.Callback2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback2 in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SqlDatabase) {
        // mDatabase is assigned before internalInit2 and before any onOpen callback, fixing that
        // order.
        this@ThemeDatabase_Impl.mDatabase = db
        internalInit2(db)
        val _callbacks: MutableList<RoomDatabase.Callback2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback2 in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SqlDatabase) {
        SchemaUtils.prepare(db)
      }

      public override
          fun onValidateSchema(db: SqlDatabase): NativeAdItem.ValidationResult {
        val _columnsThemeInfo: HashMap<String, TableSchema.Column> =
            HashMap<String, TableSchema.Column>(30)
        // themeId is the only column with first argument 1 and, unlike notifyId, is marked
        // non-null to match its NOT NULL.
        _columnsThemeInfo.put("themeId", TableSchema.Column(1, "themeId", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("bgColor", TableSchema.Column(0, "bgColor", "TEXT", null, false, 1))
        _columnsThemeInfo.put("themeType",
            TableSchema.Column(0, "themeType", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("thumb", TableSchema.Column(0, "thumb", "TEXT", null, false, 1))
        _columnsThemeInfo.put("bgImage", TableSchema.Column(0, "bgImage", "TEXT", null, false, 1))
        _columnsThemeInfo.put("md5", TableSchema.Column(0, "md5", "TEXT", null, false, 1))
        _columnsThemeInfo.put("size", TableSchema.Column(0, "size", "TEXT", null, false, 1))
        _columnsThemeInfo.put("isDownloaded",
            TableSchema.Column(0, "isDownloaded", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("lastModified",
            TableSchema.Column(0, "lastModified", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("groupName",
            TableSchema.Column(0, "groupName", "TEXT", null, false, 1))
        _columnsThemeInfo.put("isLight", TableSchema.Column(0, "isLight", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("isLocal", TableSchema.Column(0, "isLocal", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("isVip", TableSchema.Column(0, "isVip", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("resDir", TableSchema.Column(0, "resDir", "TEXT", null, false, 1))
        _columnsThemeInfo.put("resFile", TableSchema.Column(0, "resFile", "TEXT", null, false, 1))
        _columnsThemeInfo.put("thumbPin", TableSchema.Column(0, "thumbPin", "TEXT", null, false, 1))
        _columnsThemeInfo.put("thumbPattern",
            TableSchema.Column(0, "thumbPattern", "TEXT", null, false, 1))
        _columnsThemeInfo.put("patternEmojiNor", TableSchema.Column(0, "patternEmojiNor", "TEXT", null,
            false, 1))
        _columnsThemeInfo.put("patternEmojiSel", TableSchema.Column(0, "patternEmojiSel", "TEXT", null,
            false, 1))
        _columnsThemeInfo.put("patternPathWidth", TableSchema.Column(0, "patternPathWidth", "INTEGER",
            null, true, 1))
        _columnsThemeInfo.put("patternPathColorNor", TableSchema.Column(0, "patternPathColorNor", "TEXT",
            null, false, 1))
        _columnsThemeInfo.put("patternPathColorError", TableSchema.Column(0, "patternPathColorError",
            "TEXT", null, false, 1))
        _columnsThemeInfo.put("pinEmojiNor",
            TableSchema.Column(0, "pinEmojiNor", "TEXT", null, false, 1))
        _columnsThemeInfo.put("pinEmojiSel",
            TableSchema.Column(0, "pinEmojiSel", "TEXT", null, false, 1))
        _columnsThemeInfo.put("extendStr1",
            TableSchema.Column(0, "extendStr1", "TEXT", null, false, 1))
        _columnsThemeInfo.put("extendStr2",
            TableSchema.Column(0, "extendStr2", "TEXT", null, false, 1))
        _columnsThemeInfo.put("extendStr3",
            TableSchema.Column(0, "extendStr3", "TEXT", null, false, 1))
        _columnsThemeInfo.put("extendInt1",
            TableSchema.Column(0, "extendInt1", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("extendInt2",
            TableSchema.Column(0, "extendInt2", "INTEGER", null, true, 1))
        _columnsThemeInfo.put("extendInt3",
            TableSchema.Column(0, "extendInt3", "INTEGER", null, true, 1))
        val _foreignKeysThemeInfo: HashSet<TableSchema.ForeignKey> =
            HashSet<TableSchema.ForeignKey>(0)
        // No foreign keys or indices are expected, so an index created outside this class makes
        // the comparison below fail.
        val _indicesThemeInfo: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoThemeInfo: TableSchema = TableSchema("theme_info", _columnsThemeInfo,
            _foreignKeysThemeInfo, _indicesThemeInfo)
        val _existingThemeInfo: TableSchema = TableSchema.read(db, "theme_info")
        // Fails on any mismatch between the expected and the stored table. Both descriptions go
        // into the message for diagnosis.
        if (!_infoThemeInfo.equals(_existingThemeInfo)) {
          return NativeAdItem.ValidationResult(false,
              "theme_info(com.talvelor.bases.database.entitys.ThemeInfoBean).\n Expected:\n" +
              _infoThemeInfo + "\n Found:\n" + _existingThemeInfo)
        }
        return NativeAdItem.ValidationResult(true, null)
      }
    }, "e8761c1601d4c9e0f53188ca6238cdc7", "a533eec3d29fd450233901d7b789a8c1")
    val _config: OpenHelper.Configuration2 =
        OpenHelper.Configuration2(config.context, config.name, _openCallback, false, false)
    val _helper: OpenHelper = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<MigrationSpec> {
    // A fixed-size empty list; callers cannot add migrations to it.
    val _autoMigrations: MutableList<MigrationSpec> = Arrays.asList(*arrayOf<MigrationSpec>())
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out StorageDirs>> {
    val _requiredAutoMigrationSpecs: MutableSet<Class<out StorageDirs>> =
        HashSet<Class<out StorageDirs>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getDaoDependencies(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _dependencies: MutableMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    // ThemeDao depends on no other class.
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
    synchronized(this) {
      // Checked again under the lock so concurrent first callers all return the one instance
      // stored in _themeDao.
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
