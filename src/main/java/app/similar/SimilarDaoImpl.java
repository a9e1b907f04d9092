package app.similar;

import M2.o_2;

import Q2.f_2;

import android.database.Cursor;

import app.entity.SimilarItem;
import app.query.QueryBuilder;

import com.talvelor.clean.global.database.db.CleanDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the similar table in CleanDatabase_Impl. Every read maps all eleven columns into a new
 * SimilarItem per row.
 */
public final class SimilarDaoImpl implements SimilarDao {
    public final CleanDatabase_Impl database;
    public final SimilarInsertAdapter insertAdapter;
    public final SimilarDeleteStatement deleteStatement;
    public final SimilarUpdateAdapter updateAdapter;

    /**
     * queryType 0 selects the statement that clears the whole similar table.
     */
    public SimilarDaoImpl(CleanDatabase_Impl cleanDatabase_Impl) {
        this.database = cleanDatabase_Impl;
        this.insertAdapter = new SimilarInsertAdapter(cleanDatabase_Impl);
        this.updateAdapter = new SimilarUpdateAdapter(cleanDatabase_Impl);
        this.deleteStatement = new SimilarDeleteStatement(cleanDatabase_Impl, 0);
    }

    @Override
    public void insertAll(final ArrayList arrayList) {
        // b() and c() run before the try. k() runs in finally, so it runs whether or not the batch
        // throws. o() is reached only after every item has been written without an exception.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(arrayList);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    /**
     * Same bracketing as insertAll. Items whose id has no row are passed over by the UPDATE rather
     * than reported.
     */
    @Override
    public void updateAll(final List<SimilarItem> list) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.f(list);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    /**
     * Deletes only rows with otherValueInt 0. Rows with otherValueInt 1, the ones getFlagged
     * returns, survive even when their path is listed.
     */
    @Override
    public void deleteByPaths(List<String> paths) {
        this.database.b();
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("DELETE FROM similar where  otherValueInt=0 and  path IN (");
        O2.c_2.a(paths.size(), newStringBuilder);
        newStringBuilder.append(") ");
        // The SQL text depends on paths.size(), so it is compiled on every call instead of being
        // acquired and released like the statement in deleteAll.
        f_2 compileStatement = this.database.d(newStringBuilder.toString());
        // Bind indexes are 1-based and follow list order, one per entry, including null entries.
        int i = 1;
        for (String str : paths) {
            if (str == null) {
                compileStatement.s0(i);
            } else {
                compileStatement.r(i, str);
            }
            i++;
        }
        this.database.c();
        try {
            compileStatement.w();
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is acquired before the try and handed back through c(acquire) in finally,
        // after k(). It is therefore returned even when the delete throws.
        f_2 acquire = this.deleteStatement.a();
        this.database.c();
        try {
            acquire.w();
            this.database.o();
        } finally {
            this.database.k();
            this.deleteStatement.c(acquire);
        }
    }

    /**
     * Returns all rows, largest size first. An empty table gives an empty list, never null.
     */
    @Override
    public ArrayList getAllOrderedBySize() {
        o_2 acquire = o_2.g(0, "select * from similar  order by size desc");
        this.database.b();
        Cursor query = O2.b_2.g(this.database, acquire, false);
        try {
            // Columns are looked up by name once per query, so the mapping does not depend on the
            // column order of select *.
            int columnIndexOrThrow = O2.a_2.c(query, "id");
            int columnIndexOrThrow2 = O2.a_2.c(query, "path");
            int columnIndexOrThrow3 = O2.a_2.c(query, "keyPath");
            int columnIndexOrThrow4 = O2.a_2.c(query, "size");
            int columnIndexOrThrow5 = O2.a_2.c(query, "otherValueStr");
            int columnIndexOrThrow6 = O2.a_2.c(query, "otherValueStr1");
            int columnIndexOrThrow7 = O2.a_2.c(query, "otherValueStr2");
            int columnIndexOrThrow8 = O2.a_2.c(query, "otherValueInt");
            int columnIndexOrThrow9 = O2.a_2.c(query, "otherValueInt1");
            int columnIndexOrThrow10 = O2.a_2.c(query, "otherValueInt2");
            int columnIndexOrThrow11 = O2.a_2.c(query, "otherValueLong");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SimilarItem similarItem = new SimilarItem();
                similarItem.id = query.getLong(columnIndexOrThrow);
                // Only the string columns are null-checked. The numeric fields are read directly.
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
            // The cursor is closed and n() runs in finally, even if mapping a row throws.
            query.close();
            acquire.n();
        }
    }

    /**
     * Returns rows with otherValueInt 1, largest first. getByPaths and deleteByPaths both exclude
     * this value.
     */
    @Override
    public ArrayList getFlagged() {
        o_2 acquire = o_2.g(0, "select * from similar where otherValueInt=1 order by size desc");
        this.database.b();
        Cursor query = O2.b_2.g(this.database, acquire, false);
        try {
            int columnIndexOrThrow = O2.a_2.c(query, "id");
            int columnIndexOrThrow2 = O2.a_2.c(query, "path");
            int columnIndexOrThrow3 = O2.a_2.c(query, "keyPath");
            int columnIndexOrThrow4 = O2.a_2.c(query, "size");
            int columnIndexOrThrow5 = O2.a_2.c(query, "otherValueStr");
            int columnIndexOrThrow6 = O2.a_2.c(query, "otherValueStr1");
            int columnIndexOrThrow7 = O2.a_2.c(query, "otherValueStr2");
            int columnIndexOrThrow8 = O2.a_2.c(query, "otherValueInt");
            int columnIndexOrThrow9 = O2.a_2.c(query, "otherValueInt1");
            int columnIndexOrThrow10 = O2.a_2.c(query, "otherValueInt2");
            int columnIndexOrThrow11 = O2.a_2.c(query, "otherValueLong");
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
            acquire.n();
        }
    }

    /**
     * Unlike getByPaths, this query does not filter on otherValueInt, so rows of any otherValueInt
     * are included. There is no ORDER BY, so row order is not fixed.
     */
    @Override
    public ArrayList getByKeyPaths(List keyPaths) {
        StringBuilder newStringBuilder = QueryBuilder.stringBuilderOf("select * FROM similar where keyPath IN(");
        int size = keyPaths.size();
        O2.c_2.a(size, newStringBuilder);
        newStringBuilder.append(")");
        // The count passed here equals the number of values bound below, at 1-based indexes in
        // list order.
        o_2 acquire = o_2.g(size, newStringBuilder.toString());
        int i = 1;
        for (String str : (List<String>) keyPaths) {
            if (str == null) {
                acquire.s0(i);
            } else {
                acquire.r(i, str);
            }
            i++;
        }
        this.database.b();
        Cursor query = O2.b_2.g(this.database, acquire, false);
        try {
            int columnIndexOrThrow = O2.a_2.c(query, "id");
            int columnIndexOrThrow2 = O2.a_2.c(query, "path");
            int columnIndexOrThrow3 = O2.a_2.c(query, "keyPath");
            int columnIndexOrThrow4 = O2.a_2.c(query, "size");
            int columnIndexOrThrow5 = O2.a_2.c(query, "otherValueStr");
            int columnIndexOrThrow6 = O2.a_2.c(query, "otherValueStr1");
            int columnIndexOrThrow7 = O2.a_2.c(query, "otherValueStr2");
            int columnIndexOrThrow8 = O2.a_2.c(query, "otherValueInt");
            int columnIndexOrThrow9 = O2.a_2.c(query, "otherValueInt1");
            int columnIndexOrThrow10 = O2.a_2.c(query, "otherValueInt2");
            int columnIndexOrThrow11 = O2.a_2.c(query, "otherValueLong");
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
            acquire.n();
        }
    }

    /**
     * Uses the same WHERE clause as deleteByPaths. For the same list, it returns the rows such a
     * delete would remove at that moment.
     */
    @Override
    public ArrayList getByPaths(List paths) {
        StringBuilder newStringBuilder = QueryBuilder.stringBuilderOf("select * FROM similar where otherValueInt=0 and  path IN (");
        int size = paths.size();
        O2.c_2.a(size, newStringBuilder);
        newStringBuilder.append(")");
        o_2 acquire = o_2.g(size, newStringBuilder.toString());
        int i = 1;
        for (String str : (List<String>) paths) {
            if (str == null) {
                acquire.s0(i);
            } else {
                acquire.r(i, str);
            }
            i++;
        }
        this.database.b();
        Cursor query = O2.b_2.g(this.database, acquire, false);
        try {
            int columnIndexOrThrow = O2.a_2.c(query, "id");
            int columnIndexOrThrow2 = O2.a_2.c(query, "path");
            int columnIndexOrThrow3 = O2.a_2.c(query, "keyPath");
            int columnIndexOrThrow4 = O2.a_2.c(query, "size");
            int columnIndexOrThrow5 = O2.a_2.c(query, "otherValueStr");
            int columnIndexOrThrow6 = O2.a_2.c(query, "otherValueStr1");
            int columnIndexOrThrow7 = O2.a_2.c(query, "otherValueStr2");
            int columnIndexOrThrow8 = O2.a_2.c(query, "otherValueInt");
            int columnIndexOrThrow9 = O2.a_2.c(query, "otherValueInt1");
            int columnIndexOrThrow10 = O2.a_2.c(query, "otherValueInt2");
            int columnIndexOrThrow11 = O2.a_2.c(query, "otherValueLong");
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
            acquire.n();
        }
    }
}
