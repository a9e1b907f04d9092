package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.MediaEntity;

import com.selvovan.room.AppDatabase_Impl;

import gallery.bean.DirectoryBean;
import gallery.bean.MediumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the media table. The String queries findByFolder, findByType, findByTypeName and
 * findFolderMedia take whole statements built by their callers: findByFolder and findFolderMedia
 * map the rows to MediumBean, findByType maps grouped folder rows (count as num, summed size as s)
 * to DirectoryBean, findByTypeName maps them to MediaEntity. Only the columns a statement selects
 * are read.
 */
public final class MediaDaoImpl implements MediaDao {

    public final AppDatabase_Impl database;
    public final MediaInsertionAdapter insertionAdapter;
    public final MediaUpdateAdapter updateAdapter;
    public final MediaDeleteTSQuery deleteTSQuery;
    public final MediaFileInfoQuery fileInfoQuery;
    public final MediaLastModifiedQuery lastModifiedQuery;
    public final MediaLocationQuery locationQuery;
    public final DeletePrivateMediaQuery deletePublicQuery;

    public MediaDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MediaInsertionAdapter(database);
        this.updateAdapter = new MediaUpdateAdapter(database);
        this.deleteTSQuery = new MediaDeleteTSQuery(database, 0);
        this.fileInfoQuery = new MediaFileInfoQuery(database, 0);
        this.lastModifiedQuery = new MediaLastModifiedQuery(database, 0);
        this.locationQuery = new MediaLocationQuery(database);
        this.deletePublicQuery = new DeletePrivateMediaQuery(database);
    }

    /** Binds each argument in order: null, a number (Long/Integer as long, Double) or text. */
    private static RoomSQLiteQuery acquire(String sql, List<?> args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.size());
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Double) {
                statement.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        return statement;
    }

    /** "sql (?,?,...)" with one placeholder per item, for IN lists. */
    private static String inList(String sql, int size) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql).append(" (");
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        return builder.toString();
    }

    private static List<Object> args(Object... values) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof List) {
                list.addAll((List<?>) value);
            } else {
                list.add(value);
            }
        }
        return list;
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndex(cursor, column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndex(cursor, column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    private static double real(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndex(cursor, column);
        return index < 0 || cursor.isNull(index) ? 0.0 : cursor.getDouble(index);
    }

    private static MediaEntity readEntity(Cursor cursor) {
        MediaEntity entity = new MediaEntity();
        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        entity.id = idIndex < 0 || cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
        entity.filename = text(cursor, "filename");
        entity.path = text(cursor, "path");
        entity.parentPath = text(cursor, "parentPath");
        entity.lastModified = number(cursor, "lastModified");
        entity.lastModifiedDay = text(cursor, "lastModifiedDay");
        entity.takenTime = number(cursor, "takenTime");
        entity.size = number(cursor, "size");
        entity.type = (int) number(cursor, "type");
        entity.parentName = text(cursor, "parentName");
        entity.videoDuration = number(cursor, "videoDuration");
        entity.deleteTS = number(cursor, "deleteTS");
        entity.originalPath = text(cursor, "originalPath");
        entity.folderId = number(cursor, "folderId");
        entity.folderName = text(cursor, "folderName");
        entity.typeName = text(cursor, "typeName");
        entity.lngValue = real(cursor, "lngValue");
        entity.hasLocation = (int) number(cursor, "hasLocation");
        entity.hasAddress = (int) number(cursor, "has_address");
        entity.latValue = real(cursor, "latValue");
        entity.addressCity = text(cursor, "addressCity");
        entity.addressCityId = number(cursor, "addressCityId");
        entity.isPrivate = number(cursor, "isPrivate") != 0;
        entity.extendValue = text(cursor, "extendValue");
        entity.otherValueStr = text(cursor, "otherValueStr");
        entity.otherValueStr1 = text(cursor, "otherValueStr1");
        entity.otherValueStr2 = text(cursor, "otherValueStr2");
        entity.otherValueInt = (int) number(cursor, "otherValueInt");
        entity.otherValueInt1 = (int) number(cursor, "otherValueInt1");
        entity.otherValueInt2 = (int) number(cursor, "otherValueInt2");
        entity.otherValueLong = number(cursor, "otherValueLong");
        return entity;
    }

    /**
     * A media row as the vault lists show it: fileName, parentPath (the directory the file came
     * from) and originalPath from their columns, hash the metadata JSON kept in
     * otherValueStr. parent is the vault folder (folderName) when the statement selects it, else
     * the parentPath the public lists group by. extension is the vault folder too: the details
     * page hands it to the album picker as the item's own album.
     */
    private static MediumBean readMedium(Cursor cursor) {
        MediumBean medium = new MediumBean();
        medium.path = text(cursor, "path");
        medium.fileName = text(cursor, "filename");
        medium.parentPath = text(cursor, "parentPath");
        medium.originalPath = text(cursor, "originalPath");
        medium.lastModifiedDay = text(cursor, "lastModifiedDay");
        medium.lastModified = number(cursor, "lastModified");
        medium.takenTime = number(cursor, "takenTime");
        medium.deleteTs = number(cursor, "deleteTS");
        medium.fileSize = number(cursor, "size");
        medium.parent = CursorUtil.getColumnIndex(cursor, "folderName") >= 0 ? text(cursor, "folderName") : medium.parentPath;
        medium.type = (int) number(cursor, "type");
        medium.duration = number(cursor, "videoDuration");
        medium.width = number(cursor, "otherValueLong");
        medium.hash = text(cursor, "otherValueStr");
        medium.extension = text(cursor, "folderName");
        return medium;
    }

    /**
     * One grouped folder row: count from num, size from s, the latest row's path and type. A vault
     * folder row selects no path: its callers take path as the album's name, so it is folderName.
     */
    private static DirectoryBean readDirectory(Cursor cursor) {
        DirectoryBean directory = new DirectoryBean();
        directory.folderName = text(cursor, "folderName");
        directory.parentPath = text(cursor, "parentPath");
        directory.parentName = text(cursor, "parentName");
        directory.path = CursorUtil.getColumnIndex(cursor, "path") >= 0 ? text(cursor, "path") : directory.folderName;
        directory.count = (int) number(cursor, "num");
        directory.size = (int) number(cursor, "s");
        directory.sortOrder = (int) number(cursor, "type");
        directory.lastModified = number(cursor, "max_value");
        return directory;
    }

    /** kind 0 = MediaEntity, 1 = MediumBean, 2 = DirectoryBean, 3 = the first column as text. */
    private ArrayList query(int kind, String sql, List<?> args) {
        RoomSQLiteQuery statement = acquire(sql, args);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (kind == 0) {
                    result.add(readEntity(cursor));
                } else if (kind == 1) {
                    result.add(readMedium(cursor));
                } else if (kind == 2) {
                    result.add(readDirectory(cursor));
                } else {
                    result.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private ArrayList<MediaEntity> entities(String sql, Object... values) {
        return query(0, sql, args(values));
    }

    private MediaEntity first(String sql, Object... values) {
        ArrayList<MediaEntity> rows = entities(sql + " LIMIT 1", values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row as a number, 0 when there is no row. */
    private long single(String sql, Object... values) {
        RoomSQLiteQuery statement = acquire(sql, args(values));
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private void write(Runnable change) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            change.run();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    private void execute(androidx.room.SharedSQLiteStatement shared, Object... values) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        List<Object> list = args(values);
        for (int i = 0; i < list.size(); i++) {
            Object arg = list.get(i);
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }

    /** Rows whose display fields were never filled (normalizeMediaRecords rebuilds them). */
    @Override
    public ArrayList findRecent() {
        return entities("SELECT * FROM media WHERE originalPath IS NOT NULL AND (lastModifiedDay IS NULL OR lastModifiedDay = '') ORDER BY lastModified DESC");
    }

    @Override
    public int getCount() {
        return (int) single("SELECT count(*) FROM media");
    }

    @Override
    public int countAllMedia() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=0");
    }

    /** The public audio rows whose duration and tags fillMediaMeta reads. */
    @Override
    public ArrayList findAllNonPrivate() {
        return entities("SELECT * FROM media WHERE isPrivate=0 AND type=?", 32);
    }

    /** Private videos still without a duration (fillVideoDurations after a scan). */
    @Override
    public ArrayList findPrivate() {
        return entities("SELECT * FROM media WHERE isPrivate=1 AND type=? AND videoDuration=0", 2);
    }

    /** Every private video (fillVideoDurations). */
    @Override
    public ArrayList getAllPrivate() {
        return entities("SELECT * FROM media WHERE isPrivate=1 AND type=?", 2);
    }

    @Override
    public ArrayList getAll() {
        return query(1, "SELECT * FROM media", args());
    }

    @Override
    public ArrayList<String> findAllPaths() {
        return query(3, "SELECT path FROM media", args());
    }

    @Override
    public MediaEntity findOne(String path) {
        return first("SELECT * FROM media WHERE path=? COLLATE NOCASE", path);
    }

    @Override
    public MediaEntity findByPath(String path) {
        return first("SELECT * FROM media WHERE path=?", path);
    }

    @Override
    public ArrayList findAllByIds(List ids) {
        return entities(inList("SELECT * FROM media WHERE id IN", ids.size()), ids);
    }

    @Override
    public ArrayList findByIdsSorted(List ids) {
        return entities(inList("SELECT * FROM media WHERE id IN", ids.size()) + " ORDER BY lastModified DESC", ids);
    }

    @Override
    public MediaEntity findFirst() {
        return first("SELECT * FROM media");
    }

    /** The private rows of the given vault folders. */
    @Override
    public ArrayList findAllByFolder(List folderIds) {
        return entities(inList("SELECT * FROM media WHERE isPrivate=1 AND folderName IN", folderIds.size()), folderIds);
    }

    @Override
    public ArrayList findFolderMedia(String sql) {
        return query(1, sql, args());
    }

    /** The distinct original directory names of a vault folder's files (the folder's shown parent name). */
    @Override
    public ArrayList findByParentPath(String parentPath) {
        return query(3, "SELECT DISTINCT parentName FROM media WHERE isPrivate=1 AND folderName=?", args(parentPath));
    }

    @Override
    public ArrayList findByFolder(String sql) {
        return query(1, sql, args());
    }

    @Override
    public ArrayList findByFolderName(String folderName) {
        return entities("SELECT * FROM media WHERE isPrivate=1 AND folderName=?", folderName);
    }

    @Override
    public ArrayList findByParentName(String parentName) {
        return entities("SELECT * FROM media WHERE parentName=?", parentName);
    }

    @Override
    public ArrayList findByPaths(List paths) {
        return entities(inList("SELECT * FROM media WHERE path IN", paths.size()), paths);
    }

    @Override
    public ArrayList findByIds(List ids) {
        return findAllByIds(ids);
    }

    @Override
    public ArrayList findImages(String folderId) {
        return entities("SELECT * FROM media WHERE folderName=? AND (type=1 OR type=4)", folderId);
    }

    @Override
    public ArrayList findLocated(List ids) {
        return entities(inList("SELECT * FROM media WHERE hasLocation=1 AND id IN", ids.size()), ids);
    }

    @Override
    public ArrayList findUnlocated() {
        return entities("SELECT * FROM media WHERE hasLocation=0");
    }

    @Override
    public ArrayList findAllImages() {
        return entities("SELECT * FROM media WHERE type=1 OR type=4");
    }

    /** Audio rows still without a duration, the ones a scan just added (fillMediaMeta). */
    @Override
    public ArrayList findAllVideos() {
        return entities("SELECT * FROM media WHERE type=? AND videoDuration=0", 32);
    }

    @Override
    public int countVideos() {
        return (int) single("SELECT count(*) FROM media WHERE type=?", 2);
    }

    @Override
    public ArrayList findVideos(List ids) {
        return findByTypeIn(2, ids);
    }

    @Override
    public ArrayList findByTypeIn(int type, List ids) {
        return entities(inList("SELECT * FROM media WHERE type=? AND id IN", ids.size()), type, ids);
    }

    @Override
    public ArrayList findMediaByKind(int type, List folderNames) {
        return entities(inList("SELECT * FROM media WHERE isPrivate=1 AND type=? AND folderName IN", folderNames.size()), type, folderNames);
    }

    @Override
    public MediaEntity findMediaByName(String filename) {
        return first("SELECT * FROM media WHERE filename=?", filename);
    }

    @Override
    public void insert(MediaEntity mediaEntity) {
        write(() -> this.insertionAdapter.insert(mediaEntity));
    }

    @Override
    public void insertAll(List<MediaEntity> entities) {
        write(() -> this.insertionAdapter.insert(entities));
    }

    @Override
    public void insertMedia(List<MediaEntity> mediaEntities) {
        insertAll(mediaEntities);
    }

    @Override
    public ArrayList findAllOrdered() {
        return entities("SELECT * FROM media ORDER BY lastModified DESC");
    }

    @Override
    public ArrayList findByTypeName(String typeName) {
        return query(0, typeName, args());
    }

    @Override
    public ArrayList findByType(String type) {
        return query(2, type, args());
    }

    @Override
    public ArrayList findAllSorted() {
        return entities("SELECT * FROM media ORDER BY id ASC");
    }

    /** The private rows, trashed ones included: each has its file in the private folder. */
    @Override
    public int countAll() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1");
    }

    @Override
    public int countInFolder(String folderId) {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1 AND deleteTS=0 AND folderName=?", folderId);
    }

    @Override
    public int countByPath(String path) {
        return (int) single("SELECT count(*) FROM media WHERE path=?", path);
    }

    /** Same rows as countAll: the private files, compared with the private folder's listing. */
    @Override
    public int countVisible() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1");
    }

    @Override
    public int getPhotoCount() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1 AND deleteTS=0 AND (type=1 OR type=4)");
    }

    @Override
    public int getVideoCount() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1 AND deleteTS=0 AND type=?", 2);
    }

    @Override
    public int getAudioCount() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1 AND deleteTS=0 AND type=?", 32);
    }

    @Override
    public int getFileCount() {
        return (int) single("SELECT count(*) FROM media WHERE isPrivate=1 AND deleteTS=0 AND type NOT IN (1, 2, 4, 32)");
    }

    /**
     * The summed size in bytes of a vault folder's files out of the trash (the caller passes the
     * folder name): the album lists keep it in dateAdded and show it as the album's size.
     */
    @Override
    public long getTakenTime(String path) {
        return single("SELECT sum(size) FROM media WHERE isPrivate=1 AND deleteTS=0 AND folderName=?", path);
    }

    @Override
    public void update(MediaEntity mediaEntity) {
        write(() -> this.updateAdapter.handle(mediaEntity));
    }

    @Override
    public void updateDeleteTS(long deleteTS, String lastModified, String path) {
        execute(this.deleteTSQuery, deleteTS, lastModified, path);
    }

    @Override
    public void updateFileInfo(long lastModified, String fileName, String originalPath, String lastModifiedDay, String path) {
        execute(this.fileInfoQuery, fileName, originalPath, lastModified, lastModifiedDay, path);
    }

    @Override
    public void updateTimes(long lastModified, long lastModifiedDay, String path) {
        execute(this.lastModifiedQuery, lastModified, lastModifiedDay, path);
    }

    @Override
    public void updateLocation(String path, Long lngValue, Long latValue) {
        execute(this.locationQuery, lngValue, latValue, path);
    }

    /** Clears the scanned (public) rows; the vault's rows stay. */
    @Override
    public void clearAll() {
        execute(this.deletePublicQuery);
    }

    @Override
    public void deleteByPaths(List<String> paths) {
        String sql = inList("DELETE FROM media WHERE path IN", paths.size());
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i) == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, paths.get(i));
            }
        }
        write(statement::executeUpdateDelete);
    }

    @Override
    public long getMaxId() {
        return single("SELECT max(id) FROM media");
    }
}
