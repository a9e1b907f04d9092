package browser.dao;

import M2.m_2;
import M2.o_2;

import O2.a_2;
import O2.b_2;

import Q2.f_2;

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
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.e(historyItem);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final void deleteOldest() {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        // The statement is taken before the try and passed back in finally, whether or not
        // execution throws.
        HistoryDeleteOldestQuery historyDeleteOldestQuery = this.deleteOldestAdapter;
        f_2 statement = historyDeleteOldestQuery.a();
        roomDatabase.c();
        try {
            // This deletes every row tied at the oldest time, not exactly one row.
            statement.w();
            roomDatabase.o();
        } finally {
            roomDatabase.k();
            historyDeleteOldestQuery.c(statement);
        }
    }

    @Override
    public final void deleteAll() {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        // Same statement handling as deleteOldest, but this clears the whole table.
        HistoryDeleteAllQuery historyDeleteAllQuery = this.deleteAllAdapter;
        f_2 statement = historyDeleteAllQuery.a();
        roomDatabase.c();
        try {
            statement.w();
            roomDatabase.o();
        } finally {
            roomDatabase.k();
            historyDeleteAllQuery.c(statement);
        }
    }

    @Override
    public final int count() {
        o_2 query = o_2.g(0, "SELECT COUNT(*) FROM browser_history");
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = b_2.g(roomDatabase, query, false);
        try {
            // COUNT(*) always yields one row. The 0 fallback applies only if the cursor has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.n();
        }
    }

    @Override
    public final ArrayList getRecent() {
        // Rows come newest first, at most 100. Older entries stay stored but are not returned.
        o_2 query = o_2.g(0, "SELECT * FROM browser_history ORDER BY time DESC LIMIT 100");
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = b_2.g(roomDatabase, query, false);
        try {
            int idColumn = a_2.c(cursor, "id");
            int urlColumn = a_2.c(cursor, "url");
            int titleColumn = a_2.c(cursor, "title");
            int timeColumn = a_2.c(cursor, "time");
            int extendStr1Column = a_2.c(cursor, "extendStr1");
            int extendStr2Column = a_2.c(cursor, "extendStr2");
            int extendStr3Column = a_2.c(cursor, "extendStr3");
            int extendInt1Column = a_2.c(cursor, "extendInt1");
            int extendInt2Column = a_2.c(cursor, "extendInt2");
            int extendInt3Column = a_2.c(cursor, "extendInt3");
            int extendLong1Column = a_2.c(cursor, "extendLong1");
            // An empty history gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = cursor.getLong(idColumn);
                // As with bookmarks, a NULL url or title is read as an empty string, while the
                // extendStr fields stay null.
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
            cursor.close();
            query.n();
        }
    }

    @Override
    public final void delete(HistoryItem historyItem) {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // Matches by id only. A history item whose id is not stored removes nothing.
            this.deleteAdapter.e(historyItem);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }
}
