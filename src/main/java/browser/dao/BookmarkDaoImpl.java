package browser.dao;

import M2.m_2;
import M2.o_2;

import O2.a_2;
import O2.b_2;

import android.database.Cursor;

import com.talvelor.browser.database.db.BrowserDatabase_Impl;

import model.ListAdapter;

import java.util.ArrayList;

/**
 * @noinspection ALL
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDaoImpl implements BookmarkDao {
    public final BrowserDatabase_Impl database;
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
        // The write sits inside try so the step in finally still runs if the insert throws. An id
        // of 0 is written as NULL.
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.e(bookmark);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final ListAdapter findByUrl(String url) {
        // A null url is bound as NULL. Since url = NULL matches no row, the method then returns
        // null.
        o_2 query = o_2.g(1, "SELECT * FROM browser_bookmark WHERE url = ?");
        if (url == null) {
            query.s0(1);
        } else {
            query.r(1, url);
        }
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
            ListAdapter listAdapter = null;
            // Only the first row is read. The query has no ORDER BY, so with duplicate urls the
            // row returned is not fixed. No match returns null.
            if (cursor.moveToFirst()) {
                ListAdapter listAdapter2 = new ListAdapter();
                listAdapter2.id = cursor.getLong(idColumn);
                String str = null;
                // url and title are never null here: a NULL column is read as an empty string. The
                // extendStr fields keep NULL as null.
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
            // The cursor is closed even when reading a row throws.
            cursor.close();
            query.n();
        }
    }

    @Override
    public final void update(ListAdapter bookmark) {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.updateAdapter.e(bookmark);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Rows come oldest first by time. Rows with equal time have no fixed order.
        o_2 query = o_2.g(0, "SELECT * FROM browser_bookmark ORDER BY time");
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
            // The list is sized to the row count. An empty table gives an empty list, never null.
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
            query.n();
        }
    }

    @Override
    public final void deleteAll(ArrayList bookmarks) {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // Each listed bookmark is deleted by id through the single-row delete statement. Rows
            // not in the list stay.
            this.deleteAdapter.f(bookmarks);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final void delete(ListAdapter bookmark) {
        m_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // Matches by id only, so a changed url or title does not affect which row goes.
            this.deleteAdapter.e(bookmark);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }
}
