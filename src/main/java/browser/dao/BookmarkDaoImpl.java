/*
 * Implements BookmarkDao on the browser_bookmark table through Room. Writes go through adapters
 * built once in the constructor, and each call runs in its own transaction that commits only if
 * the adapter returns without throwing. Reads take a pooled RoomSQLiteQuery, run it on the shared
 * database, and map each row onto a ListAdapter by column name. They close the cursor and release
 * the query in finally. Every method first checks that it is not inside a suspending transaction,
 * so callers use it as a plain blocking call.
 */
package browser.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.talvelor.browser.database.db.BrowserDatabase_Impl;

import model.ListAdapter;

import java.util.ArrayList;

/**
 * @noinspection ALL
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDaoImpl implements BookmarkDao {
    // Database that every adapter and query in this class runs against, so they share its
    // connection and transactions.
    public final BrowserDatabase_Impl database;
    // Adapters keep compiled statements that are reused across calls. All are set in the
    // constructor, so none is null once the object exists.
    public final BookmarkInsertAdapter insertAdapter;
    public final BookmarkDeleteAdapter deleteAdapter;
    public final BookmarkUpdateAdapter updateAdapter;

    public BookmarkDaoImpl(BrowserDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new BookmarkInsertAdapter(database);
        this.deleteAdapter = new BookmarkDeleteAdapter(database);
        this.updateAdapter = new BookmarkUpdateAdapter(database);
        new BookmarkDeleteAllQuery(database);
    }

    @Override
    public final void insert(ListAdapter bookmark) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(bookmark);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final ListAdapter findByUrl(String url) {
        // Pooled query with one argument slot. It must go back to the pool after use, which the
        // finally block does once the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser_bookmark WHERE url = ?", 1);
        // A null url binds SQL NULL, which "=" never matches, so the lookup then returns null.
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // Indexes are looked up by name, so a result missing any of these columns throws here
            // instead of reading the wrong data.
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
            ListAdapter listAdapter = null;
            // Reads only the first matching row, so several rows sharing a url yield one of them
            // in scan order. With no match the method returns null.
            if (cursor.moveToFirst()) {
                ListAdapter listAdapter2 = new ListAdapter();
                listAdapter2.id = cursor.getLong(idColumn);
                String str = null;
                // url and title fall back to an empty string when the column is NULL, so callers
                // never see null there. The extend strings keep null.
                String string = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                if (string == null) {
                    string = "";
                }
                listAdapter2.url = string;
                String string2 = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                if (string2 == null) {
                    string2 = "";
                }
                listAdapter2.title = string2;
                listAdapter2.time = cursor.getLong(timeColumn);
                listAdapter2.extendStr1 = cursor.isNull(extendStr1Column) ? null : cursor.getString(extendStr1Column);
                listAdapter2.extendStr2 = cursor.isNull(extendStr2Column) ? null : cursor.getString(extendStr2Column);
                // Gives extendStr3 the same NULL handling as the other extend strings, through
                // str, which starts as null.
                if (!cursor.isNull(extendStr3Column)) {
                    str = cursor.getString(extendStr3Column);
                }
                listAdapter2.extendStr3 = str;
                listAdapter2.extendInt1 = cursor.getInt(extendInt1Column);
                listAdapter2.extendInt2 = cursor.getInt(extendInt2Column);
                listAdapter2.extendInt3 = cursor.getInt(extendInt3Column);
                listAdapter2.extendLong1 = cursor.getLong(extendLong1Column);
                listAdapter = listAdapter2;
            }
            return listAdapter;
        } finally {
            // Closes the cursor before releasing the query back to the pool, on both a normal
            // return and an exception.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void update(ListAdapter bookmark) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(bookmark);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Sorts by ascending time, so the list runs from the oldest bookmark to the newest.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser_bookmark ORDER BY time", 0);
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
            // The list is sized from the row count so it does not need to grow. An empty table
            // gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ListAdapter listAdapter = new ListAdapter();
                listAdapter.id = cursor.getLong(idColumn);
                String string = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                if (string == null) {
                    string = "";
                }
                listAdapter.url = string;
                String string2 = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                if (string2 == null) {
                    string2 = "";
                }
                listAdapter.title = string2;
                listAdapter.time = cursor.getLong(timeColumn);
                listAdapter.extendStr1 = cursor.isNull(extendStr1Column) ? null : cursor.getString(extendStr1Column);
                listAdapter.extendStr2 = cursor.isNull(extendStr2Column) ? null : cursor.getString(extendStr2Column);
                listAdapter.extendStr3 = cursor.isNull(extendStr3Column) ? null : cursor.getString(extendStr3Column);
                listAdapter.extendInt1 = cursor.getInt(extendInt1Column);
                listAdapter.extendInt2 = cursor.getInt(extendInt2Column);
                listAdapter.extendInt3 = cursor.getInt(extendInt3Column);
                listAdapter.extendLong1 = cursor.getLong(extendLong1Column);
                arrayList.add(listAdapter);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll(ArrayList bookmarks) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(bookmarks);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void delete(ListAdapter bookmark) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(bookmark);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
