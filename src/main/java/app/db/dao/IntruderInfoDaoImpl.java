/*
 * Implements intruder-record queries on lock_intruder_info using the Room database passed to the
 * constructor. Each of the three read methods acquires a pooled RoomSQLiteQuery and runs it
 * through DBUtil. It copies every cursor row into a new IntruderInfo, then closes the cursor and
 * releases the query in finally. Writes go through one insertion adapter and three shared
 * statements, all created once in the constructor and reused on every call. Each write binds its
 * parameters, runs inside a transaction and then returns its statement for reuse. Every method
 * first asserts that it is not running on the main thread.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvelor.bases.database.db.LockDatabase_Impl;

import app.db.entity.IntruderInfo;

import java.util.ArrayList;

/**
 * Keeps no mutable state of its own. All four helpers are bound to the same database, so every
 * read and write here goes through that one instance and its transactions.
 */
public final class IntruderInfoDaoImpl implements IntruderDao {
    public final LockDatabase_Impl database;
    public final IntruderInsertionAdapter insertAdapter;
    public final IntruderCheckedUpdate checkedStatement;
    public final IntruderDeletionAdapter deletePackageStatement;
    public final IntruderOldDeletion deleteIdStatement;

    /**
     * Each helper is built once because a SharedSQLiteStatement reuses its compiled statement
     * across acquire and release pairs. Building one per call would lose that reuse.
     */
    public IntruderInfoDaoImpl(LockDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new IntruderInsertionAdapter(database);
        this.checkedStatement = new IntruderCheckedUpdate(database);
        this.deletePackageStatement = new IntruderDeletionAdapter(database);
        this.deleteIdStatement = new IntruderOldDeletion(database);
    }

    @Override
    public ArrayList getAll() {
        // Selects rows whose checked column equals '0' and whose extendInt1 is 0. The second
        // argument to acquire is the number of bind parameters, here none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lock_intruder_info where checked = '0' AND extendInt1 = 0 ", 0);
        RoomDatabase roomDatabase = database;
        // Throws if called on the main thread, unless the database was built to allow main-thread
        // queries.
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // Column positions are resolved once, before the loop. getColumnIndexOrThrow fails
            // with IllegalArgumentException when a column is absent, instead of reading from a
            // wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int extendInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt1");
            int extendStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr1");
            int extendStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr2");
            int extendStr3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr3");
            int extendInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt2");
            int extendInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt3");
            // Sized to the row count, so adding entities does not reallocate. An empty result
            // gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                IntruderInfo entity = new IntruderInfo();
                entity.intruderId = cursor.getLong(idIndex);
                entity.packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                entity.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                // Any nonzero stored value counts as checked, so 1 and 2 both give true.
                entity.isChecked = cursor.getInt(checkedIndex) != 0;
                entity.timestamp = cursor.getLong(timestampIndex);
                // The extend columns carry named fields: extendInt1 is failedAttempts, extendStr1
                // wallpaperPath, extendStr2 screenshotPath, extendStr3 deviceModel, extendInt2
                // width and extendInt3 height.
                entity.failedAttempts = cursor.getInt(extendInt1Index);
                entity.wallpaperPath = cursor.isNull(extendStr1Index) ? null : cursor.getString(extendStr1Index);
                entity.screenshotPath = cursor.isNull(extendStr2Index) ? null : cursor.getString(extendStr2Index);
                entity.deviceModel = cursor.isNull(extendStr3Index) ? null : cursor.getString(extendStr3Index);
                entity.width = cursor.getInt(extendInt2Index);
                entity.height = cursor.getInt(extendInt3Index);
                list.add(entity);
            }
            return list;
        } finally {
            // The cursor is closed first, then the query is returned to Room's pool. After release
            // the query object must not be used again.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList getRecent(long since) {
        // Keeps rows whose checked column equals '0' and whose timestamp is newer than since,
        // newest first. The comparison is strict: with since = 1000, a row stamped 1000 is left
        // out and one stamped 1001 is kept. Unlike getAll, rows with a nonzero extendInt1 are
        // returned too.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lock_intruder_info WHERE timestamp > ? AND checked = '0' order by TIMESTAMP desc", 1);
        query.bindLong(1, since);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int extendInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt1");
            int extendStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr1");
            int extendStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr2");
            int extendStr3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr3");
            int extendInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt2");
            int extendInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt3");
            ArrayList list = new ArrayList(cursor.getCount());
            // Each row maps to an IntruderInfo exactly as in getAll.
            while (cursor.moveToNext()) {
                IntruderInfo entity = new IntruderInfo();
                entity.intruderId = cursor.getLong(idIndex);
                entity.packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                entity.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                entity.isChecked = cursor.getInt(checkedIndex) != 0;
                entity.timestamp = cursor.getLong(timestampIndex);
                entity.failedAttempts = cursor.getInt(extendInt1Index);
                entity.wallpaperPath = cursor.isNull(extendStr1Index) ? null : cursor.getString(extendStr1Index);
                entity.screenshotPath = cursor.isNull(extendStr2Index) ? null : cursor.getString(extendStr2Index);
                entity.deviceModel = cursor.isNull(extendStr3Index) ? null : cursor.getString(extendStr3Index);
                entity.width = cursor.getInt(extendInt2Index);
                entity.height = cursor.getInt(extendInt3Index);
                list.add(entity);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(IntruderInfo intruderInfo) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        // The transaction commits only if setTransactionSuccessful is reached. If the adapter
        // throws, endTransaction in finally rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            insertAdapter.insert(intruderInfo);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public ArrayList getUncheckedIntruders() {
        // Filters only on extendInt1 = 0, so checked and unchecked rows are both returned, newest
        // first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lock_intruder_info WHERE extendInt1 = 0 order by TIMESTAMP desc", 0);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int extendInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt1");
            int extendStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr1");
            int extendStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr2");
            int extendStr3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr3");
            int extendInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt2");
            int extendInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt3");
            ArrayList list = new ArrayList(cursor.getCount());
            // Same row mapping as getAll.
            while (cursor.moveToNext()) {
                IntruderInfo entity = new IntruderInfo();
                entity.intruderId = cursor.getLong(idIndex);
                entity.packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                entity.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                entity.isChecked = cursor.getInt(checkedIndex) != 0;
                entity.timestamp = cursor.getLong(timestampIndex);
                entity.failedAttempts = cursor.getInt(extendInt1Index);
                entity.wallpaperPath = cursor.isNull(extendStr1Index) ? null : cursor.getString(extendStr1Index);
                entity.screenshotPath = cursor.isNull(extendStr2Index) ? null : cursor.getString(extendStr2Index);
                entity.deviceModel = cursor.isNull(extendStr3Index) ? null : cursor.getString(extendStr3Index);
                entity.width = cursor.getInt(extendInt2Index);
                entity.height = cursor.getInt(extendInt3Index);
                list.add(entity);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void markAsChecked(String path) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = checkedStatement;
        // acquire hands out the shared compiled statement, and it must be released in finally. If
        // it is not released, every later call compiles a new statement instead of reusing it.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Parameter 1 always receives 1 and parameter 2 receives the path. A null path is bound as
        // SQL NULL.
        statement.bindLong(1, 1);
        if (path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, path);
        }
        roomDatabase.beginTransaction();
        try {
            // Parameters are bound outside the transaction, so only the execution is committed or
            // rolled back.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public void deleteExpired(long timestamp) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = deleteIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The cutoff timestamp is the only parameter bound to the shared deleteIdStatement.
        statement.bindLong(1, timestamp);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public void deleteByPath(String path) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = deletePackageStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // A null path is bound as SQL NULL instead of being passed to bindString.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement is back
            // in the shared slot only after its work is committed or rolled back.
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
