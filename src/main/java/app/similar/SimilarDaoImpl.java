/*
 * Reads and writes rows of the similar table through one CleanDatabase_Impl using Room's statement
 * and query helpers. Each write runs in an explicit transaction that commits only if
 * setTransactionSuccessful is reached, so a failure partway through undoes the whole batch. Each
 * read builds a RoomSQLiteQuery, runs it through DBUtil.query and maps every row into a
 * SimilarItem, then closes the cursor and releases the query in a finally block. The otherValueInt
 * column works as a filter: getFlagged keeps rows where it is 1, while getByPaths and
 * deleteByPaths touch only rows where it is 0.
 */
package app.similar;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.similar.entity.SimilarItem;

import com.talvelor.clean.global.database.db.CleanDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class SimilarDaoImpl implements SimilarDao {
    /**
     * Every statement and query in this class runs against this database, and its begin, success
     * and end calls bracket each write.
     */
    public final CleanDatabase_Impl database;
    /**
     * Binds SimilarItem fields into an INSERT OR REPLACE statement; only insertAll uses it.
     */
    public final SimilarInsertAdapter insertAdapter;
    /**
     * Shared statement that empties the table; acquired and released around each deleteAll call.
     */
    public final SimilarDeleteStatement deleteStatement;
    /**
     * Binds each SimilarItem into an UPDATE keyed on id; only updateAll uses it.
     */
    public final SimilarUpdateAdapter updateAdapter;

    public SimilarDaoImpl(CleanDatabase_Impl cleanDatabase_Impl) {
        this.database = cleanDatabase_Impl;
        this.insertAdapter = new SimilarInsertAdapter(cleanDatabase_Impl);
        this.updateAdapter = new SimilarUpdateAdapter(cleanDatabase_Impl);
        // Type 0 selects the delete-everything SQL in SimilarDeleteStatement's createQuery.
        this.deleteStatement = new SimilarDeleteStatement(cleanDatabase_Impl, 0);
    }

    /**
     * Inserts the whole list as one unit. If any item fails to bind or insert, the exception skips
     * setTransactionSuccessful, and endTransaction rolls back every row already written in this
     * call.
     */
    @Override
    public void insertAll(final ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A row that conflicts on a key with an existing one replaces it instead of adding a
            // duplicate, because the adapter's SQL is INSERT OR REPLACE.
            this.insertAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure; without it the transaction would stay open on the
            // connection.
            this.database.endTransaction();
        }
    }

    /**
     * Updates each item in one transaction, matching rows by id. An item whose id has no row
     * changes nothing and raises no error, while any exception rolls back every update in the
     * batch.
     */
    @Override
    public void updateAll(final List<SimilarItem> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The changed-row count that handleMultiple returns is discarded, so callers cannot
            // tell how many items matched.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes rows whose path is in the list, but only those with otherValueInt 0; a matching path
     * with any other value there is kept. Example: paths [a, b, c] build "path IN (?,?,?)" with a,
     * b and c bound to indexes 1, 2 and 3.
     */
    @Override
    public void deleteByPaths(List<String> paths) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("DELETE FROM similar where  otherValueInt=0 and  path IN (");
        // Adds one ? per path; the count must equal the number of bind calls below, which the loop
        // meets by binding each element once.
        StringUtil.appendPlaceholders(newStringBuilder, paths.size());
        newStringBuilder.append(") ");
        // Compiled fresh on each call rather than taken from a shared statement, because the SQL
        // text changes with the number of paths.
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (String str : paths) {
            // A null entry is bound as NULL, which never equals any value under SQL IN, so it
            // deletes nothing.
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            // SQLite bind indexes start at 1, so the index runs from 1 to paths.size().
            i++;
        }
        // Binding happens before the transaction opens; only the execution is transactional, and a
        // failure there rolls the delete back.
        this.database.beginTransaction();
        try {
            // The deleted-row count from executeUpdateDelete is not passed back to the caller.
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Empties the table whatever otherValueInt holds, unlike deleteByPaths.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement from the helper, which must get it back through
        // release.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction inside finally, so the statement returns to the helper
            // even when the delete throws.
            this.deleteStatement.release(acquire);
        }
    }

    /**
     * Returns every row, largest size first; an empty table gives an empty list.
     */
    @Override
    public ArrayList getAllOrderedBySize() {
        // The SQL has no placeholders, so the argument count passed to acquire is 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from similar  order by size desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on table column order. A missing column throws here before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
            // Sized from the cursor's row count so the list does not grow while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SimilarItem similarItem = new SimilarItem();
                // id, size and otherValueLong are read as long and the three otherValueInt columns
                // as int, matching how the adapters bind them.
                similarItem.id = query.getLong(columnIndexOrThrow);
                // Text columns are checked with isNull so that SQL NULL becomes a Java null;
                // numeric columns are read directly.
                if (query.isNull(columnIndexOrThrow2)) {
                    similarItem.path = null;
                } else {
                    similarItem.path = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    similarItem.keyPath = null;
                } else {
                    similarItem.keyPath = query.getString(columnIndexOrThrow3);
                }
                similarItem.size = query.getLong(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    similarItem.otherValueStr = null;
                } else {
                    similarItem.otherValueStr = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    similarItem.otherValueStr1 = null;
                } else {
                    similarItem.otherValueStr1 = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    similarItem.otherValueStr2 = null;
                } else {
                    similarItem.otherValueStr2 = query.getString(columnIndexOrThrow7);
                }
                similarItem.otherValueInt = query.getInt(columnIndexOrThrow8);
                similarItem.otherValueInt1 = query.getInt(columnIndexOrThrow9);
                similarItem.otherValueInt2 = query.getInt(columnIndexOrThrow10);
                similarItem.otherValueLong = query.getLong(columnIndexOrThrow11);
                arrayList.add(similarItem);
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query object to Room's pool on both the return
            // path and an exception.
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same row mapping as getAllOrderedBySize, restricted to rows whose otherValueInt is
     * 1, largest size first.
     */
    @Override
    public ArrayList getFlagged() {
        // The 1 is written into the SQL, so no arguments are bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from similar where otherValueInt=1 order by size desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SimilarItem similarItem = new SimilarItem();
                similarItem.id = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    similarItem.path = null;
                } else {
                    similarItem.path = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    similarItem.keyPath = null;
                } else {
                    similarItem.keyPath = query.getString(columnIndexOrThrow3);
                }
                similarItem.size = query.getLong(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    similarItem.otherValueStr = null;
                } else {
                    similarItem.otherValueStr = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    similarItem.otherValueStr1 = null;
                } else {
                    similarItem.otherValueStr1 = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    similarItem.otherValueStr2 = null;
                } else {
                    similarItem.otherValueStr2 = query.getString(columnIndexOrThrow7);
                }
                similarItem.otherValueInt = query.getInt(columnIndexOrThrow8);
                similarItem.otherValueInt1 = query.getInt(columnIndexOrThrow9);
                similarItem.otherValueInt2 = query.getInt(columnIndexOrThrow10);
                similarItem.otherValueLong = query.getLong(columnIndexOrThrow11);
                arrayList.add(similarItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns rows whose keyPath is in keyPaths, with no filter on otherValueInt and no ORDER BY,
     * so this query does not fix the row order. Example: two key paths build "IN(?,?)" and
     * acquire(sql, 2).
     */
    @Override
    public ArrayList getByKeyPaths(List keyPaths) {
        StringBuilder newStringBuilder = new StringBuilder("select * FROM similar where keyPath IN(");
        int size = keyPaths.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // The second argument is the bind-argument count and must match the number of placeholders
        // just added.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i = 1;
        // The raw List is cast to List<String>, so any non-String element throws
        // ClassCastException here, before the query runs.
        for (String str : (List<String>) keyPaths) {
            // A null key path is bound as NULL and matches no row.
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SimilarItem similarItem = new SimilarItem();
                similarItem.id = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    similarItem.path = null;
                } else {
                    similarItem.path = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    similarItem.keyPath = null;
                } else {
                    similarItem.keyPath = query.getString(columnIndexOrThrow3);
                }
                similarItem.size = query.getLong(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    similarItem.otherValueStr = null;
                } else {
                    similarItem.otherValueStr = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    similarItem.otherValueStr1 = null;
                } else {
                    similarItem.otherValueStr1 = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    similarItem.otherValueStr2 = null;
                } else {
                    similarItem.otherValueStr2 = query.getString(columnIndexOrThrow7);
                }
                similarItem.otherValueInt = query.getInt(columnIndexOrThrow8);
                similarItem.otherValueInt1 = query.getInt(columnIndexOrThrow9);
                similarItem.otherValueInt2 = query.getInt(columnIndexOrThrow10);
                similarItem.otherValueLong = query.getLong(columnIndexOrThrow11);
                arrayList.add(similarItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns rows whose path is in paths and whose otherValueInt is 0, the same rows
     * deleteByPaths would remove for that list; there is no ORDER BY.
     */
    @Override
    public ArrayList getByPaths(List paths) {
        // The otherValueInt 0 filter is fixed in the SQL prefix, ahead of the IN list that
        // follows.
        StringBuilder newStringBuilder = new StringBuilder("select * FROM similar where otherValueInt=0 and  path IN (");
        int size = paths.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i = 1;
        // The raw List is cast as in getByKeyPaths; null entries are bound as NULL and match no
        // row.
        for (String str : (List<String>) paths) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SimilarItem similarItem = new SimilarItem();
                similarItem.id = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    similarItem.path = null;
                } else {
                    similarItem.path = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    similarItem.keyPath = null;
                } else {
                    similarItem.keyPath = query.getString(columnIndexOrThrow3);
                }
                similarItem.size = query.getLong(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    similarItem.otherValueStr = null;
                } else {
                    similarItem.otherValueStr = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    similarItem.otherValueStr1 = null;
                } else {
                    similarItem.otherValueStr1 = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    similarItem.otherValueStr2 = null;
                } else {
                    similarItem.otherValueStr2 = query.getString(columnIndexOrThrow7);
                }
                similarItem.otherValueInt = query.getInt(columnIndexOrThrow8);
                similarItem.otherValueInt1 = query.getInt(columnIndexOrThrow9);
                similarItem.otherValueInt2 = query.getInt(columnIndexOrThrow10);
                similarItem.otherValueLong = query.getLong(columnIndexOrThrow11);
                arrayList.add(similarItem);
            }
            return arrayList;
        } finally {
            query.close();
            // Released in finally like the other reads, so the pooled query is returned even if
            // mapping a row throws.
            acquire.release();
        }
    }
}
