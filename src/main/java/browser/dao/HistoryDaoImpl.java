/*
 * Implements HistoryDao on the browser_history table. Entity writes go through insert and delete
 * adapters, bulk deletes through two shared statements, and reads through pooled queries mapped
 * onto HistoryItem. Each write runs in its own transaction that commits only on success. Shared
 * statements are acquired before the transaction and released after it ends. count gives the row
 * total, deleteOldest removes the earliest entries, and getRecent returns at most the 100 newest.
 */
package browser.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import model.HistoryItem;

import com.talvelor.browser.database.db.BrowserDatabase_Impl;

import java.util.ArrayList;

/**
 * @noinspection ALL
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
    public final BrowserDatabase_Impl database;
    public final HistoryInsertAdapter insertAdapter;
    public final HistoryDeleteAdapter deleteAdapter;
    // Shared statements for the bulk deletes. Each is acquired per call and must be released
    // afterward so its compiled form can be reused.
    public final HistoryDeleteAllQuery deleteAllAdapter;
    public final HistoryDeleteOldestQuery deleteOldestAdapter;

    public HistoryDaoImpl(BrowserDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new HistoryInsertAdapter(database);
        this.deleteAdapter = new HistoryDeleteAdapter(database);
        this.deleteAllAdapter = new HistoryDeleteAllQuery(database);
        this.deleteOldestAdapter = new HistoryDeleteOldestQuery(database);
    }

    @Override
    public final void insert(HistoryItem historyItem) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(historyItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteOldest() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        HistoryDeleteOldestQuery historyDeleteOldestQuery = this.deleteOldestAdapter;
        // The statement is acquired outside the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when execution fails.
        SupportSQLiteStatement statement = historyDeleteOldestQuery.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            historyDeleteOldestQuery.release(statement);
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        HistoryDeleteAllQuery historyDeleteAllQuery = this.deleteAllAdapter;
        SupportSQLiteStatement statement = historyDeleteAllQuery.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            historyDeleteAllQuery.release(statement);
        }
    }

    @Override
    public final int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM browser_history", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // COUNT(*) always yields one row here, so the 0 fallback applies only if the cursor
            // comes back with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getRecent() {
        // Sorts newest first and caps the result at 100 rows. Older entries stay in the table but
        // are not returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser_history ORDER BY time DESC LIMIT 100", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int extendStr1Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr1");
            int extendStr2Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr2");
            int extendStr3Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendStr3");
            int extendInt1Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt1");
            int extendInt2Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt2");
            int extendInt3Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendInt3");
            int extendLong1Column = CursorUtil.getColumnIndexOrThrow(cursor, "extendLong1");
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = cursor.getLong(idColumn);
                // url and title become an empty string when the column is NULL. The extend strings
                // stay nullable.
                String string = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                if (string == null) {
                    string = "";
                }
                historyItem.url = string;
                String string2 = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                if (string2 == null) {
                    string2 = "";
                }
                historyItem.title = string2;
                historyItem.time = cursor.getLong(timeColumn);
                historyItem.extendStr1 = cursor.isNull(extendStr1Column) ? null : cursor.getString(extendStr1Column);
                historyItem.extendStr2 = cursor.isNull(extendStr2Column) ? null : cursor.getString(extendStr2Column);
                historyItem.extendStr3 = cursor.isNull(extendStr3Column) ? null : cursor.getString(extendStr3Column);
                historyItem.extendInt1 = cursor.getInt(extendInt1Column);
                historyItem.extendInt2 = cursor.getInt(extendInt2Column);
                historyItem.extendInt3 = cursor.getInt(extendInt3Column);
                historyItem.extendLong1 = cursor.getLong(extendLong1Column);
                arrayList.add(historyItem);
            }
            return arrayList;
        } finally {
            // Closes the cursor, then returns the pooled query, whether the method returns or
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void delete(HistoryItem historyItem) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(historyItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
