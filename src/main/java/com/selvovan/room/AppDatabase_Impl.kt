/*
 * Implements AppDatabase on Room over four tables: media, directories, private_folders and
 * sticky_post. createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper. The
 * delegate's createAllTables writes the schema and the identity row, and onValidateSchema rebuilds
 * the expected TableInfo of each table and compares it with what TableInfo.read finds in the file.
 * The CREATE statements and the validation maps describe the same columns, so a change to one must
 * be mirrored in the other, or validation after creation or migration reports a mismatch.
 * createInvalidationTracker names the same four tables, clearAllTables empties them in one
 * transaction, and each DAO getter lazily builds a single instance.
 */
package com.selvovan.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.DirectoryDao
import app.dao.DirectoryDao_Impl
import app.dao.MediaDao
import app.dao.MediaDaoImpl
import app.dao.PrivateFolderDaoImpl
import app.dao.RecordDao
import java.util.Arrays
import java.util.Collections

@Suppress(names = ["DEPRECATION"])
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var stickyPostDao: PrivateFolderDaoImpl? = null
    /**
     * Cache for getMediumDao, created at most once under the instance lock. It stays null until
     * the first call, so nothing is built if the DAO is never requested.
     */
    @Volatile
    private var mediaDao: MediaDaoImpl? = null
    /**
     * Cache for getDirectoryDao, with the same null-then-filled life cycle as the other two
     * fields.
     */
    @Volatile
    private var directoryDao: DirectoryDao_Impl? = null
    /**
     * Builds the helper through which the file is opened. A RoomOpenHelper callback carrying this
     * schema is packed, together with the context and database name from config, into a
     * SupportSQLiteOpenHelper.Configuration. config's own factory then creates the helper, so the
     * factory chosen on the builder decides which SQLite implementation is used. This method runs
     * no SQL itself; the delegate methods below run when the helper opens the file.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) sets the schema version to 1. The two strings passed after the delegate are
        // the expected identity hash and a legacy hash, which RoomOpenHelper checks against the
        // row stored in room_master_table. The first one must equal the value that createAllTables
        // writes.
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                // Runs on a new file. Every statement uses IF NOT EXISTS, so a table that is
                // already present is skipped instead of raising an error. Each unique index is
                // created right after its table, because CREATE INDEX needs the table to exist.
                override fun createAllTables(_db: SupportSQLiteDatabase) {
                    // media has 31 columns. id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT
                    // NULL, so inserting a row with a null id lets SQLite assign the next rowid,
                    // and AUTOINCREMENT keeps ids of deleted rows from being handed out again. The
                    // NOT NULL columns have no DEFAULT, so every insert must supply them or it
                    // fails the constraint.
                    _db.execSQL(sql = "CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT, `path` TEXT, `parentPath` TEXT, `lastModified` INTEGER NOT NULL, `lastModifiedDay` TEXT, `takenTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `parentName` TEXT, `videoDuration` INTEGER NOT NULL, `deleteTS` INTEGER NOT NULL, `originalPath` TEXT, `folderId` INTEGER NOT NULL, `folderName` TEXT, `typeName` TEXT, `lngValue` REAL NOT NULL, `hasLocation` INTEGER NOT NULL, `has_address` INTEGER NOT NULL, `latValue` REAL NOT NULL, `addressCity` TEXT, `addressCityId` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `extendValue` TEXT, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                    // Unique on path: a second row with the same non-null path violates the index.
                    // Rows whose path is NULL do not clash, because SQLite unique indexes treat
                    // NULLs as distinct.
                    _db.execSQL(sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_path` ON `media` (`path`)")
                    // directories is the only one of the four tables that declares id NOT NULL.
                    // Its validation map mirrors this with notNull = true, and the two must change
                    // together.
                    _db.execSQL(sql = "CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `directoryPath` TEXT, `thumbnail` TEXT, `directoryName` TEXT, `mediaCount` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `takenTime` INTEGER NOT NULL, `isLocationDirectory` INTEGER NOT NULL, `size` INTEGER NOT NULL, `locationType` INTEGER NOT NULL, `extendValue` TEXT, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                    // Allows at most one row per non-null directoryPath. Whether a clash fails, is
                    // ignored or replaces the row is decided by the insert statement that hits it.
                    _db.execSQL(sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_directoryPath` ON `directories` (`directoryPath`)")
                    // private_folders has 15 columns. Only id, path, name and the three
                    // otherValueStr columns may be NULL.
                    _db.execSQL(sql = "CREATE TABLE IF NOT EXISTS `private_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `name` TEXT, `mediaCount` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isToDelete` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                    // Uniqueness in this table is on name, not on path, so two rows may share a
                    // path as long as their names differ.
                    _db.execSQL(sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_private_folders_name` ON `private_folders` (`name`)")
                    // sticky_post has 11 columns. Apart from id, only parentPath and the three
                    // otherValueStr columns are nullable.
                    _db.execSQL(sql = "CREATE TABLE IF NOT EXISTS `sticky_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentPath` TEXT, `is_top` INTEGER NOT NULL, `time` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                    // Allows one row per non-null parentPath.
                    _db.execSQL(sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_sticky_post_parentPath` ON `sticky_post` (`parentPath`)")
                    // Bookkeeping table read when the file is opened to compare schema identity.
                    // It maps to no entity, is not validated below and is not watched by the
                    // invalidation tracker.
                    _db.execSQL(sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE on a fixed id keeps a single row for that id, so running
                    // creation again overwrites the stored hash instead of adding a second row.
                    _db.execSQL(sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6f05cdd859a51c998f3a401b6608ac8')")
                }

                // Drops the four entity tables but leaves room_master_table in place. IF EXISTS
                // keeps a partly created file from making this fail. No table declares a foreign
                // key, so the drop order does not matter.
                override fun dropAllTables(_db: SupportSQLiteDatabase) {
                    _db.execSQL(sql = "DROP TABLE IF EXISTS `media`")
                    _db.execSQL(sql = "DROP TABLE IF EXISTS `directories`")
                    _db.execSQL(sql = "DROP TABLE IF EXISTS `private_folders`")
                    _db.execSQL(sql = "DROP TABLE IF EXISTS `sticky_post`")
                    if (mCallbacks != null) {
                        val size: Int = mCallbacks!!.size
                        for (i in 0 until size) {
                            mCallbacks!![i]!!
                        }
                    }
                }

                // RoomOpenHelper calls createAllTables before this method, so callbacks registered
                // on the builder already see the finished schema. Callbacks run in list order,
                // from index 0 up.
                override fun onCreate(_db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        val size: Int = mCallbacks!!.size
                        for (i in 0 until size) {
                            mCallbacks!![i]!!
                                .onCreate(db = _db)
                        }
                    }
                }

                // Stores the open database and sets up invalidation tracking before any registered
                // callback runs, so tracking is ready by the time a callback touches the database.
                override fun onOpen(_db: SupportSQLiteDatabase) {
                    mDatabase = _db
                    internalInitInvalidationTracker(db = _db)
                    if (mCallbacks != null) {
                        val size: Int = mCallbacks!!.size
                        for (i in 0 until size) {
                            mCallbacks!![i]!!
                                .onOpen(db = _db)
                        }
                    }
                }

                // Runs before any migration step. dropFtsSyncTriggers removes the triggers Room
                // uses to keep FTS tables in sync, so a migration can change tables without them
                // firing. None of the four tables created here is an FTS table.
                override fun onPreMigrate(_db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(_db)
                }

                // For each table in turn, builds the columns, foreign keys and indices that
                // createAllTables produces and compares them with what is in the file. It returns
                // at the first table that differs, so the message names only that table even when
                // several are off. Only when all four match does it return a valid result.
                override fun onValidateSchema(_db: SupportSQLiteDatabase): ValidationResult {
                    // The capacity of 31 equals the number of media columns. It is only a sizing
                    // hint and does not limit the map.
                    val _columnsMedia: MutableMap<String, Column> = HashMap(
                        /* initialCapacity = */
                        31
                    )
                    // id is the only column with primaryKeyPosition 1. notNull is false because
                    // the media CREATE statement does not put NOT NULL on id. Column equality
                    // compares name, primary key position, nullability and type affinity, so each
                    // of these must agree with the declared schema.
                    _columnsMedia.put(
                        key = "id",
                        value = Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = false,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // Nullable TEXT columns like this one carry notNull = false and
                    // primaryKeyPosition 0. Types are compared by SQLite affinity, so the CREATE
                    // statement must keep a text-affinity type here.
                    _columnsMedia.put(
                        key = "filename",
                        value = Column(
                            name = "filename",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // path is nullable and is also covered by index_media_path. That index is
                    // checked separately, through _indicesMedia.
                    _columnsMedia.put(
                        key = "path",
                        value = Column(
                            name = "path",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "parentPath",
                        value = Column(
                            name = "parentPath",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // INTEGER NOT NULL columns map to notNull = true. A column that is NOT NULL in
                    // the file but false here, or the reverse, makes validation fail for media.
                    _columnsMedia.put(
                        key = "lastModified",
                        value = Column(
                            name = "lastModified",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "lastModifiedDay",
                        value = Column(
                            name = "lastModifiedDay",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // takenTime also appears in directories in the same INTEGER NOT NULL form.
                    // Each table's copy is checked only against that table's own map.
                    _columnsMedia.put(
                        key = "takenTime",
                        value = Column(
                            name = "takenTime",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // INTEGER affinity also holds Kotlin Long values, because SQLite stores
                    // integers in up to 8 bytes.
                    _columnsMedia.put(
                        key = "size",
                        value = Column(
                            name = "size",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // The CREATE statement quotes type in backticks. Here it is a plain key and
                    // name, because TableInfo matches columns by their name strings.
                    _columnsMedia.put(
                        key = "type",
                        value = Column(
                            name = "type",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "parentName",
                        value = Column(
                            name = "parentName",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "videoDuration",
                        value = Column(
                            name = "videoDuration",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "deleteTS",
                        value = Column(
                            name = "deleteTS",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "originalPath",
                        value = Column(
                            name = "originalPath",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "folderId",
                        value = Column(
                            name = "folderId",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "folderName",
                        value = Column(
                            name = "folderName",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "typeName",
                        value = Column(
                            name = "typeName",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // lngValue and latValue are the only REAL columns in any of the four tables. A
                    // REAL column checked against an INTEGER one differs in affinity and fails
                    // equality.
                    _columnsMedia.put(
                        key = "lngValue",
                        value = Column(
                            name = "lngValue",
                            type = "REAL",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "hasLocation",
                        value = Column(
                            name = "hasLocation",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // has_address is the only snake_case name in media. The key, the name and the
                    // CREATE statement must all use exactly this spelling, since columns are
                    // matched by name.
                    _columnsMedia.put(
                        key = "has_address",
                        value = Column(
                            name = "has_address",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "latValue",
                        value = Column(
                            name = "latValue",
                            type = "REAL",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "addressCity",
                        value = Column(
                            name = "addressCity",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "addressCityId",
                        value = Column(
                            name = "addressCityId",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "isPrivate",
                        value = Column(
                            name = "isPrivate",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "extendValue",
                        value = Column(
                            name = "extendValue",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // The seven otherValue columns from here on appear with the same names and
                    // types in all four tables: three nullable TEXT columns and four INTEGER NOT
                    // NULL columns.
                    _columnsMedia.put(
                        key = "otherValueStr",
                        value = Column(
                            name = "otherValueStr",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "otherValueStr1",
                        value = Column(
                            name = "otherValueStr1",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "otherValueStr2",
                        value = Column(
                            name = "otherValueStr2",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "otherValueInt",
                        value = Column(
                            name = "otherValueInt",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "otherValueInt1",
                        value = Column(
                            name = "otherValueInt1",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsMedia.put(
                        key = "otherValueInt2",
                        value = Column(
                            name = "otherValueInt2",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // Last media column. The map now holds 31 entries, one for each column in the
                    // CREATE statement; an extra or missing entry fails equality.
                    _columnsMedia.put(
                        key = "otherValueLong",
                        value = Column(
                            name = "otherValueLong",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // media has no foreign keys, and this empty set must match the empty foreign
                    // key list read from the file.
                    val _foreignKeysMedia: MutableSet<ForeignKey> = HashSet(
                        /* initialCapacity = */
                        0
                    )
                    val _indicesMedia: MutableSet<Index> = HashSet(
                        /* initialCapacity = */
                        1
                    )
                    // Describes index_media_path as it is created: unique, on path only,
                    // ascending. The CREATE INDEX statement gives no sort order, which SQLite
                    // treats as ascending, hence ASC. A change to the index name, column or
                    // uniqueness in the CREATE statement must be copied here.
                    _indicesMedia.add(
                        element = Index(
                            name = "index_media_path",
                            unique = true,
                            columns = Arrays.asList<String>(/* elements = */ "path"),
                            orders = Arrays.asList<String>(/* elements = */ "ASC")
                        )
                    )
                    // Expected side of the comparison, built from the three collections above.
                    val
                            _infoMedia: TableInfo = TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia)
                    // Reads the media table as it exists in the file, with its columns, foreign
                    // keys and indices.
                    val
                            _existingMedia: TableInfo = TableInfo.read(database = _db, tableName = "media")
                    // On any difference validation stops here, so directories, private_folders and
                    // sticky_post are not checked in this call.
                    if (!_infoMedia.equals(other = _existingMedia)) {
                        // The message pairs the table name with its entity class and prints both
                        // TableInfo values, so the mismatch can be read from the Expected and
                        // Found sections.
                        return ValidationResult(
                            isValid = false,
                            expectedFoundMsg = "media(com.selvovan.room.bean.Medium).\n"
                                    + " Expected:\n" + _infoMedia + "\n"
                                    + " Found:\n" + _existingMedia
                        )
                    }
                    // 18 entries, one for each directories column in its CREATE statement.
                    val _columnsDirectory: MutableMap<String, Column> = HashMap(
                        /* initialCapacity = */
                        18
                    )
                    // Unlike media, directories declares id NOT NULL, so notNull is true here.
                    _columnsDirectory.put(
                        key = "id",
                        value = Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // directoryPath is nullable and also carries the unique index
                    // index_directories_directoryPath.
                    _columnsDirectory.put(
                        key = "directoryPath",
                        value = Column(
                            name = "directoryPath",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "thumbnail",
                        value = Column(
                            name = "thumbnail",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "directoryName",
                        value = Column(
                            name = "directoryName",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // mediaCount exists in both directories and private_folders, in the same
                    // INTEGER NOT NULL form.
                    _columnsDirectory.put(
                        key = "mediaCount",
                        value = Column(
                            name = "mediaCount",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "modifiedTime",
                        value = Column(
                            name = "modifiedTime",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "takenTime",
                        value = Column(
                            name = "takenTime",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "isLocationDirectory",
                        value = Column(
                            name = "isLocationDirectory",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "size",
                        value = Column(
                            name = "size",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "locationType",
                        value = Column(
                            name = "locationType",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // extendValue exists only in media and directories, as a nullable TEXT column.
                    _columnsDirectory.put(
                        key = "extendValue",
                        value = Column(
                            name = "extendValue",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueStr",
                        value = Column(
                            name = "otherValueStr",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueStr1",
                        value = Column(
                            name = "otherValueStr1",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueStr2",
                        value = Column(
                            name = "otherValueStr2",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueInt",
                        value = Column(
                            name = "otherValueInt",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueInt1",
                        value = Column(
                            name = "otherValueInt1",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsDirectory.put(
                        key = "otherValueInt2",
                        value = Column(
                            name = "otherValueInt2",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // Last of the 18 directories columns.
                    _columnsDirectory.put(
                        key = "otherValueLong",
                        value = Column(
                            name = "otherValueLong",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // With no foreign keys, deleting a directories row is never blocked by media
                    // rows and never cascades to them.
                    val _foreignKeysDirectory: MutableSet<ForeignKey> = HashSet(
                        /* initialCapacity = */
                        0
                    )
                    val _indicesDirectory: MutableSet<Index> = HashSet(
                        /* initialCapacity = */
                        1
                    )
                    // Expected form of the unique ascending index on directoryPath.
                    _indicesDirectory.add(
                        element = Index(
                            name = "index_directories_directoryPath",
                            unique = true,
                            columns = Arrays.asList<String>(/* elements = */ "directoryPath"),
                            orders = Arrays.asList<String>(/* elements = */ "ASC")
                        )
                    )
                    val
                            _infoDirectory: TableInfo = TableInfo("directories", _columnsDirectory, _foreignKeysDirectory, _indicesDirectory)
                    val
                            _existingDirectory: TableInfo = TableInfo.read(database = _db, tableName = "directories")
                    // Reached only when media matched. A mismatch here returns before
                    // private_folders is read.
                    if (!_infoDirectory.equals(other = _existingDirectory)) {
                        return ValidationResult(
                            isValid = false,
                            expectedFoundMsg = "directories(com.selvovan.room.bean.Directory).\n"
                                    + " Expected:\n" + _infoDirectory + "\n"
                                    + " Found:\n" + _existingDirectory
                        )
                    }
                    // 15 entries, one for each private_folders column.
                    val _columnsPrivateFolder: MutableMap<String, Column> = HashMap(
                        /* initialCapacity = */
                        15
                    )
                    // id is nullable here, as it is in media and sticky_post.
                    _columnsPrivateFolder.put(
                        key = "id",
                        value = Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = false,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "path",
                        value = Column(
                            name = "path",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // name carries this table's unique index; path in this table has no index.
                    _columnsPrivateFolder.put(
                        key = "name",
                        value = Column(
                            name = "name",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "mediaCount",
                        value = Column(
                            name = "mediaCount",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "lastModified",
                        value = Column(
                            name = "lastModified",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "isDefault",
                        value = Column(
                            name = "isDefault",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "isToDelete",
                        value = Column(
                            name = "isToDelete",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "isTop",
                        value = Column(
                            name = "isTop",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueStr",
                        value = Column(
                            name = "otherValueStr",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueStr1",
                        value = Column(
                            name = "otherValueStr1",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueStr2",
                        value = Column(
                            name = "otherValueStr2",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueInt",
                        value = Column(
                            name = "otherValueInt",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueInt1",
                        value = Column(
                            name = "otherValueInt1",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsPrivateFolder.put(
                        key = "otherValueInt2",
                        value = Column(
                            name = "otherValueInt2",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // Last of the 15 private_folders columns.
                    _columnsPrivateFolder.put(
                        key = "otherValueLong",
                        value = Column(
                            name = "otherValueLong",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    val _foreignKeysPrivateFolder: MutableSet<ForeignKey> = HashSet(
                        /* initialCapacity = */
                        0
                    )
                    val _indicesPrivateFolder: MutableSet<Index> = HashSet(
                        /* initialCapacity = */
                        1
                    )
                    // The index is on name. A CREATE INDEX on any other column would not match
                    // this description.
                    _indicesPrivateFolder.add(
                        element = Index(
                            name = "index_private_folders_name",
                            unique = true,
                            columns = Arrays.asList<String>(/* elements = */ "name"),
                            orders = Arrays.asList<String>(/* elements = */ "ASC")
                        )
                    )
                    val
                            _infoPrivateFolder: TableInfo = TableInfo("private_folders", _columnsPrivateFolder, _foreignKeysPrivateFolder,
                        _indicesPrivateFolder)
                    val
                            _existingPrivateFolder: TableInfo = TableInfo.read(database = _db, tableName = "private_folders")
                    // Third table checked. sticky_post is read only if this one matches.
                    if (!_infoPrivateFolder.equals(other = _existingPrivateFolder)) {
                        return ValidationResult(
                            isValid = false,
                            expectedFoundMsg = "private_folders(com.selvovan.room.bean.PrivateFolder).\n"
                                    + " Expected:\n" + _infoPrivateFolder + "\n"
                                    + " Found:\n" + _existingPrivateFolder
                        )
                    }
                    // 11 entries, one for each sticky_post column.
                    val _columnsStickyPost: MutableMap<String, Column> = HashMap(
                        /* initialCapacity = */
                        11
                    )
                    _columnsStickyPost.put(
                        key = "id",
                        value = Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = false,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "parentPath",
                        value = Column(
                            name = "parentPath",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // sticky_post spells this column is_top, while private_folders uses isTop.
                    // Names are matched exactly, so each table keeps its own spelling.
                    _columnsStickyPost.put(
                        key = "is_top",
                        value = Column(
                            name = "is_top",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "time",
                        value = Column(
                            name = "time",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueStr",
                        value = Column(
                            name = "otherValueStr",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueStr1",
                        value = Column(
                            name = "otherValueStr1",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueStr2",
                        value = Column(
                            name = "otherValueStr2",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueInt",
                        value = Column(
                            name = "otherValueInt",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueInt1",
                        value = Column(
                            name = "otherValueInt1",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsStickyPost.put(
                        key = "otherValueInt2",
                        value = Column(
                            name = "otherValueInt2",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // Last of the 11 sticky_post columns.
                    _columnsStickyPost.put(
                        key = "otherValueLong",
                        value = Column(
                            name = "otherValueLong",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    val _foreignKeysStickyPost: MutableSet<ForeignKey> = HashSet(
                        /* initialCapacity = */
                        0
                    )
                    val _indicesStickyPost: MutableSet<Index> = HashSet(
                        /* initialCapacity = */
                        1
                    )
                    // Unique on parentPath, ascending, matching the CREATE INDEX statement for
                    // sticky_post.
                    _indicesStickyPost.add(
                        element = Index(
                            name = "index_sticky_post_parentPath",
                            unique = true,
                            columns = Arrays.asList<String>(/* elements = */ "parentPath"),
                            orders = Arrays.asList<String>(/* elements = */ "ASC")
                        )
                    )
                    val
                            _infoStickyPost: TableInfo = TableInfo("sticky_post", _columnsStickyPost, _foreignKeysStickyPost,
                        _indicesStickyPost)
                    val
                            _existingStickyPost: TableInfo = TableInfo.read(database = _db, tableName = "sticky_post")
                    // Last table. A mismatch here is the only way to get an invalid result once
                    // the other three have passed.
                    if (!_infoStickyPost.equals(other = _existingStickyPost)) {
                        return ValidationResult(
                            isValid = false,
                            expectedFoundMsg = "sticky_post(com.selvovan.room.bean.StickyPost).\n"
                                    + " Expected:\n" + _infoStickyPost + "\n"
                                    + " Found:\n" + _existingStickyPost
                        )
                    }
                    // All four tables matched, so no message is attached.
                    return ValidationResult(
                        isValid = true,
                        expectedFoundMsg = null
                    )
                }
            }, "e6f05cdd859a51c998f3a401b6608ac8",
            "a06871760b69af32aa48e2870750a43d"
        )
        // Only the context, the name and the callback are taken from config. A null name gives an
        // in-memory database rather than a file.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(context = config.context)
            .name(name = config.name).callback(callback = _openCallback).build()
        // The helper type depends on whichever factory was put into config when it was built.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(configuration = _sqliteConfig)
        return _helper
    }

    /**
     * Tells the tracker which tables to watch: the same four that createAllTables creates. Both
     * maps are empty because no table here has an FTS shadow table and no view is defined. A table
     * added to the schema but left out of this list would not notify observers when it changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(/* initialCapacity = */0)
        val _viewTables: HashMap<String, MutableSet<String>> = HashMap(/* initialCapacity = */0)
        return InvalidationTracker(
            database = this,
            shadowTablesMap = _shadowTablesMap,
            viewTables = _viewTables,
            tableNames = *arrayOf("media", "directories", "private_folders", "sticky_post")
        )
    }

    /**
     * Deletes every row of the four tables in one transaction. It then checkpoints the write-ahead
     * log and, if no outer transaction is still open, runs VACUUM to shrink the file. Rows are
     * deleted but tables are kept, so the schema and room_master_table survive. DELETE does not
     * reset the AUTOINCREMENT counters in sqlite_sequence, so new ids keep counting up from the
     * old highest value.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        // Getting the writable database may first create or migrate the file if it is not yet
        // open.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The four deletes commit or roll back together. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction()
            // No foreign keys exist, so the order of the deletes has no effect on constraints.
            _db.execSQL(sql = "DELETE FROM `media`")
            _db.execSQL(sql = "DELETE FROM `directories`")
            _db.execSQL(sql = "DELETE FROM `private_folders`")
            _db.execSQL(sql = "DELETE FROM `sticky_post`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a delete threw, so the transaction is always closed. The checkpoint
            // and VACUUM below also run in that case.
            super.endTransaction()
            _db.query(query = "PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. When the caller had its own transaction open
            // around clearAllTables, this check fails and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL(sql = "VACUUM")
            }
        }
    }

    /**
     * No auto migrations are defined, so the spec map is ignored and an empty list is returned.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * Empty, because no auto migration needs a spec class.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecs
    }

    /**
     * Lists, for each DAO interface, the type converter classes it needs. All three lists are
     * empty, so no converter has to be supplied to the builder.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(key = MediaDao::class.java, value = Collections.emptyList())
        _typeConvertersMap.put(key = DirectoryDao::class.java, value = Collections.emptyList())
        _typeConvertersMap.put(key = RecordDao::class.java, value = Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Creates the DAO lazily with a double check. The unlocked read returns an existing instance
     * without taking the lock. First callers then synchronize on this database and check again, so
     * this getter builds only one MediaDaoImpl even when several threads arrive at once.
     */
    override fun getMediumDao(): MediaDao {
        if (`mediaDao` != null) {
            return `mediaDao`!!
        } else {
            synchronized(lock = this) {
                // Second check inside the lock, because another thread may have filled the field
                // between the first check and getting the lock.
                if(`mediaDao` == null) {
                    `mediaDao` = MediaDaoImpl(this)
                }
                return `mediaDao`!!
            }
        }
    }

    /**
     * Same pattern as getMediumDao, locking on the same instance, so first calls to different
     * getters briefly wait for each other.
     */
    override fun getDirectoryDao(): DirectoryDao {
        if (`directoryDao` != null) {
            return `directoryDao`!!
        } else {
            synchronized(lock = this) {
                if(`directoryDao` == null) {
                    `directoryDao` = DirectoryDao_Impl(this)
                }
                return `directoryDao`!!
            }
        }
    }

    /**
     * Returns a RecordDao backed by a PrivateFolderDaoImpl that is kept in stickyPostDao, using
     * the same locking pattern as the other two getters.
     */
    override fun getReserveDao(): RecordDao {
        if (`stickyPostDao` != null) {
            return `stickyPostDao`!!
        } else {
            synchronized(lock = this) {
                if(`stickyPostDao` == null) {
                    `stickyPostDao` = PrivateFolderDaoImpl(this)
                }
                return `stickyPostDao`!!
            }
        }
    }
}
