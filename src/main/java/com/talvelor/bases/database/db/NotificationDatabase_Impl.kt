package com.talvelor.bases.database.db

import app.common.StorageDirs
import app.db.dao.NotificationDao
import app.db.dao.NotificationDaoImpl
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
public class NotificationDatabase_Impl : NotificationDatabase() {
  /**
   * Volatile so a DAO stored inside the synchronized block is seen by the unlocked read in
   * getNotificationDao.
   */
  @Volatile
  @JvmField
  public var _notificationDao: NotificationDaoImpl? = null

  public override fun createTableTracker(): TableTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only notification_info is tracked; with no shadow or view tables, both maps stay empty.
    return TableTracker(this, _shadowTablesMap, _viewTables, "notification_info")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    val _openCallback: NativeAdItem =
        NativeAdItem(config, object : NativeAdItem.Callback(1) {
      public override fun createAllTables(db: SqlDatabase) {
        // The column list, types and NOT NULL flags here must stay in step with the expected
        // schema built in onValidateSchema, or validation of a freshly created database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`notifyId` INTEGER PRIMARY KEY AUTOINCREMENT, `appPkgName` TEXT, `title` TEXT, `subTitle` TEXT, `content` TEXT, `notiAt` INTEGER, `sender` TEXT, `isRead` INTEGER NOT NULL, `isLargeIcon` INTEGER NOT NULL, `picturePath` TEXT, `avatarPath` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites it instead of failing on the primary key. The hash literal equals the first
        // string passed to NativeAdItem below, so a change to one needs the same change to the
        // other.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50e32ec2db881f86374ad30f573de21d')")
      }

      public override fun dropAllTables(db: SqlDatabase) {
        // IF EXISTS lets the drop succeed on a database that never had the table. Callbacks hear
        // of the destructive migration only after the drop.
        db.execSQL("DROP TABLE IF EXISTS `notification_info`")
        // A null callback list means nothing is notified; it is not an error.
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
        // The database is stored before internalInit2 and the callbacks run, so both happen with
        // mDatabase already set.
        this@NotificationDatabase_Impl.mDatabase = db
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
        // Capacity 17 matches the 17 columns declared in createAllTables.
        val _columnsNotificationInfo: HashMap<String, TableSchema.Column> =
            HashMap<String, TableSchema.Column>(17)
        // notifyId is the only column whose first argument is 1, matching the sole PRIMARY KEY. It
        // is nullable here because the DDL gives it no NOT NULL.
        _columnsNotificationInfo.put("notifyId",
            TableSchema.Column(1, "notifyId", "INTEGER", null, false, 1))
        _columnsNotificationInfo.put("appPkgName",
            TableSchema.Column(0, "appPkgName", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("title", TableSchema.Column(0, "title", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("subTitle",
            TableSchema.Column(0, "subTitle", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("content",
            TableSchema.Column(0, "content", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("notiAt",
            TableSchema.Column(0, "notiAt", "INTEGER", null, false, 1))
        _columnsNotificationInfo.put("sender",
            TableSchema.Column(0, "sender", "TEXT", null, false, 1))
        // true pairs with NOT NULL in the DDL; every INTEGER NOT NULL column must be marked true.
        _columnsNotificationInfo.put("isRead",
            TableSchema.Column(0, "isRead", "INTEGER", null, true, 1))
        _columnsNotificationInfo.put("isLargeIcon",
            TableSchema.Column(0, "isLargeIcon", "INTEGER", null, true, 1))
        _columnsNotificationInfo.put("picturePath",
            TableSchema.Column(0, "picturePath", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("avatarPath",
            TableSchema.Column(0, "avatarPath", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("extendStr1",
            TableSchema.Column(0, "extendStr1", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("extendStr2",
            TableSchema.Column(0, "extendStr2", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("extendStr3",
            TableSchema.Column(0, "extendStr3", "TEXT", null, false, 1))
        _columnsNotificationInfo.put("extendInt1",
            TableSchema.Column(0, "extendInt1", "INTEGER", null, true, 1))
        _columnsNotificationInfo.put("extendInt2",
            TableSchema.Column(0, "extendInt2", "INTEGER", null, true, 1))
        _columnsNotificationInfo.put("extendInt3",
            TableSchema.Column(0, "extendInt3", "INTEGER", null, true, 1))
        // Both sets are empty because the table declares no foreign keys or indices; adding one to
        // the DDL requires adding it here too.
        val _foreignKeysNotificationInfo: HashSet<TableSchema.ForeignKey> =
            HashSet<TableSchema.ForeignKey>(0)
        val _indicesNotificationInfo: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoNotificationInfo: TableSchema = TableSchema("notification_info",
            _columnsNotificationInfo, _foreignKeysNotificationInfo, _indicesNotificationInfo)
        val _existingNotificationInfo: TableSchema =
            TableSchema.read(db, "notification_info")
        // Any difference in columns, types, nullability, keys or indices fails. The message
        // carries both schemas so the mismatch can be read off.
        if (!_infoNotificationInfo.equals(_existingNotificationInfo)) {
          return NativeAdItem.ValidationResult(false,
              "notification_info(com.talvelor.bases.database.entitys.NotificationEntity).\n Expected:\n" +
              _infoNotificationInfo + "\n Found:\n" + _existingNotificationInfo)
        }
        return NativeAdItem.ValidationResult(true, null)
      }
    }, "50e32ec2db881f86374ad30f573de21d", "153655b9f96661a000f0474a1aca8ff6")
    val _config: OpenHelper.Configuration2 =
        OpenHelper.Configuration2(config.context, config.name, _openCallback, false, false)
    val _helper: OpenHelper = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<MigrationSpec> {
    // Arrays.asList returns a fixed-size list, so although typed MutableList, add or remove on it
    // throws UnsupportedOperationException.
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
    // NotificationDao is registered with an empty list, meaning it depends on no other class.
    _dependencies.put(NotificationDao::class.java, Collections.emptyList())
    return _dependencies
  }

  public override fun getNotificationDao(): NotificationDao {
    val _cached: NotificationDaoImpl? = _notificationDao
    if (_cached != null) {
      return _cached
    }
    // Create the DAO once, guarded against concurrent callers.
    val _dao: NotificationDaoImpl
    synchronized(this) {
      // Re-read under the lock. Another thread may have set the field between the first check and
      // entering this block; without the re-read, two DAO instances could be created.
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
