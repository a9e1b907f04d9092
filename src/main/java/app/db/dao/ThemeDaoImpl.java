/*
 * Stores and reads ThemeLockItem rows in theme_info through Room. Inserts go through
 * ThemeInsertionAdapter, and deletes by id go through the shared statement from
 * ThemeDeletionAdapter. Each write runs inside its own transaction, which commits only if the
 * statement returns normally. The two list queries differ only in their WHERE clause: both resolve
 * thirty columns by name, build one ThemeLockItem per row, decode two JSON-array columns with
 * IconUtils.parseJsonArray, and return rows newest lastModified first. Every method first calls
 * assertNotSuspendingTransaction and runs synchronously on the caller's thread.
 */
package app.db.dao;

import android.database.Cursor;

import app.icon.loader.IconUtils;
import app.db.entity.ThemeLockItem;

import com.talvelor.bases.database.db.ThemeDatabase_Impl;

import java.util.ArrayList;

public final class ThemeDaoImpl implements ThemeDao {
    /**
     * This is the database that every statement and query runs against; it also owns the
     * transactions opened around writes.
     */
    public final ThemeDatabase_Impl __db;
    /**
     * This is the shared DELETE statement; deleteTheme acquires it and must release it in finally
     * so that later calls can reuse it.
     */
    public final ThemeDeletionAdapter __deletionAdapterOfThemeDeletionAdapter;
    /**
     * Binds a ThemeLockItem into the 30-column INSERT OR REPLACE; insertTheme runs it through
     * insert().
     */
    public final ThemeInsertionAdapter __insertionAdapterOfThemeInsertionAdapter;

    /**
     * Both adapters are built once here against the same database, so every DAO call reuses these
     * adapter instances.
     */
    public ThemeDaoImpl(ThemeDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfThemeInsertionAdapter = new ThemeInsertionAdapter(roomDatabase);
        this.__deletionAdapterOfThemeDeletionAdapter = new ThemeDeletionAdapter(roomDatabase);
    }

    @Override
    public void insertTheme(ThemeLockItem themeInfo) {
        // Throws if called from inside a suspending Room transaction, which keeps this blocking
        // call out of coroutine transactions.
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic. setTransactionSuccessful is reached only when
        // insert returns, so an exception skips it and endTransaction in finally rolls back
        // instead of leaving the transaction open.
        this.__db.beginTransaction();
        try {
            // Because the statement is INSERT OR REPLACE, a row that conflicts on a key or unique
            // column is replaced rather than making the insert fail.
            this.__insertionAdapterOfThemeInsertionAdapter.insert(themeInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteTheme(int themeId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins, and every path after
        // this point reaches the release in finally.
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.__deletionAdapterOfThemeDeletionAdapter.acquire();
        // Fills the single placeholder in "themeId = ?". The int widens to long, so passing 7
        // deletes the row whose themeId is 7.
        acquire.bindLong(1, themeId);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting an id that has no row changes
            // nothing and reports nothing.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after endTransaction, which hands it back to the adapter
            // for the next deleteTheme.
            this.__deletionAdapterOfThemeDeletionAdapter.release(acquire);
        }
    }

    @Override
    public ArrayList<ThemeLockItem> getDownloadedThemes() {
        // This pooled query takes no bind arguments and selects only rows with isDownloaded = 1,
        // newest lastModified first; it is released in finally.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM theme_info Where isDownloaded = 1 order by lastModified desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are looked up by name once, before the loop. Because the query uses
            // SELECT *, a column missing from the table makes this throw before any row is read.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "themeId");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bgColor");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "themeType");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumb");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bgImage");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDownloaded");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastModified");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "groupName");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isLight");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isLocal");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isVip");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "resDir");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "resFile");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbPin");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbPattern");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternEmojiNor");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternEmojiSel");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathWidth");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathColorNor");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathColorError");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pinEmojiNor");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pinEmojiSel");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr1");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr2");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr3");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt1");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt2");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt3");
            // The list is sized to the row count. An empty result skips the loop and returns an
            // empty list, never null.
            ArrayList<ThemeLockItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ThemeLockItem themeInfo = new ThemeLockItem();
                // Each column is read into the field that ThemeInsertionAdapter.bind writes it
                // from, so a saved item reads back unchanged: themeId fills index, bgColor fills
                // appName, and so on down to extendInt3, which fills fileSize.
                themeInfo.index = query.getInt(columnIndex);
                // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java
                // null.
                themeInfo.appName = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                themeInfo.fileType = query.getInt(columnIndex3);
                themeInfo.author = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                themeInfo.configFileName = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                themeInfo.description = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                themeInfo.iconUrl = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                // Flags are stored as integers, and any non-zero value reads as true; for example,
                // both 1 and 2 give true.
                themeInfo.isActive = query.getInt(columnIndex8) != 0;
                // lastModified is the query's sort key and is read as a full long.
                themeInfo.lastUpdated = query.getLong(columnIndex9);
                themeInfo.downloadUrl = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                themeInfo.isVerified = query.getInt(columnIndex11) != 0;
                themeInfo.isSelected = query.getInt(columnIndex12) != 0;
                themeInfo.isBuiltIn = query.getInt(columnIndex13) != 0;
                themeInfo.folderName = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                themeInfo.previewUrl = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                themeInfo.thumbnailUrl = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                themeInfo.shortDescription = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                themeInfo.previewFileName = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                themeInfo.thumbFileName = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                themeInfo.rating = query.getInt(columnIndex20);
                themeInfo.categoryName = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                themeInfo.tag = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                // pinEmojiNor and pinEmojiSel hold JSON array text produced by
                // IconUtils.toJsonArray on insert. parseJsonArray turns that text back into the
                // list fields and receives null for a NULL column.
                String string = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                themeInfo.fileNames = IconUtils.parseJsonArray(string);
                String string2 = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                themeInfo.tags = IconUtils.parseJsonArray(string2);
                themeInfo.bannerUrl = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                themeInfo.colorHex = query.isNull(columnIndex26) ? null : query.getString(columnIndex26);
                themeInfo.title = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                // The three extendInt columns map to sortOrder, version and fileSize as plain
                // ints.
                themeInfo.sortOrder = query.getInt(columnIndex28);
                themeInfo.version = query.getInt(columnIndex29);
                themeInfo.fileSize = query.getInt(columnIndex30);
                arrayList.add(themeInfo);
            }
            // The list is returned only after the cursor is exhausted, and the finally block still
            // runs before the caller receives it.
            return arrayList;
        } finally {
            // Closing the cursor and then releasing the pooled query frees both, even when a
            // column lookup or a read throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public ArrayList<ThemeLockItem> getThemesOfTypeOne() {
        // Uses the same mapping as getDownloadedThemes but filters on themeType = 1, the column
        // the fileType field is written to. A change to either method's column handling must be
        // made in both.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM theme_info Where themeType = 1 order by lastModified desc", 0);
        this.__db.assertNotSuspendingTransaction();
        // The query runs on the caller's thread and returns a cursor over the matching rows.
        Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);
        try {
            // Lookups resolve by name, so only the column names matter here, not their order in
            // the table.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "themeId");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bgColor");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "themeType");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumb");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bgImage");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDownloaded");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastModified");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "groupName");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isLight");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isLocal");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isVip");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "resDir");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "resFile");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbPin");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbPattern");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternEmojiNor");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternEmojiSel");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathWidth");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathColorNor");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "patternPathColorError");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pinEmojiNor");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pinEmojiSel");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr1");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr2");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendStr3");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt1");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt2");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extendInt3");
            // If no rows have themeType 1, the method returns an empty list.
            ArrayList<ThemeLockItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ThemeLockItem themeInfo = new ThemeLockItem();
                themeInfo.index = query.getInt(columnIndex);
                themeInfo.appName = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                // Every row returned here has fileType 1 because of the WHERE clause.
                themeInfo.fileType = query.getInt(columnIndex3);
                themeInfo.author = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                themeInfo.configFileName = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                themeInfo.description = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                themeInfo.iconUrl = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                // isDownloaded is not filtered here, so type-1 themes appear whether or not they
                // are downloaded, and isActive tells them apart.
                themeInfo.isActive = query.getInt(columnIndex8) != 0;
                themeInfo.lastUpdated = query.getLong(columnIndex9);
                themeInfo.downloadUrl = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                themeInfo.isVerified = query.getInt(columnIndex11) != 0;
                themeInfo.isSelected = query.getInt(columnIndex12) != 0;
                themeInfo.isBuiltIn = query.getInt(columnIndex13) != 0;
                themeInfo.folderName = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                themeInfo.previewUrl = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                themeInfo.thumbnailUrl = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                themeInfo.shortDescription = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                themeInfo.previewFileName = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                themeInfo.thumbFileName = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                themeInfo.rating = query.getInt(columnIndex20);
                themeInfo.categoryName = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                themeInfo.tag = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                // As in the other query, the two JSON columns are decoded separately into
                // fileNames and tags.
                String string = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                themeInfo.fileNames = IconUtils.parseJsonArray(string);
                String string2 = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                themeInfo.tags = IconUtils.parseJsonArray(string2);
                themeInfo.bannerUrl = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                themeInfo.colorHex = query.isNull(columnIndex26) ? null : query.getString(columnIndex26);
                themeInfo.title = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                themeInfo.sortOrder = query.getInt(columnIndex28);
                themeInfo.version = query.getInt(columnIndex29);
                themeInfo.fileSize = query.getInt(columnIndex30);
                arrayList.add(themeInfo);
            }
            return arrayList;
        } finally {
            // Cleanup follows the same order as getDownloadedThemes: the cursor first, then the
            // pooled query.
            query.close();
            acquire.release();
        }
    }
}
