/*
 * Reads and writes rows of the private_folders table through a Room database, and maps each full
 * row to a FolderEntry by column name. Reads go through DBUtil.query, and every read closes its
 * cursor in a finally block, together with the pooled query when one was acquired. Writes use the
 * insert adapter, one of the two shared statements built in the constructor, or a statement
 * compiled fresh with one IN placeholder per list element. Each write runs in its own transaction,
 * so a statement that throws is rolled back. Lookups and updates pick rows by their name column.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntry;

import com.selvovan.room.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class PrivateFolderDaoImpl implements RecordDao {

    /**
     * Database that every statement is compiled against and that each method opens its transaction
     * on.
     */
    public final AppDatabase_Impl database;
    /**
     * Binds all fifteen columns of a FolderEntry and runs INSERT OR REPLACE; insert and insertAll
     * both use it.
     */
    public final PrivateFolderInsertAdapter insertAdapter;
    /**
     * Reused compiled UPDATE that renames rows by name; each use must pair acquire with release,
     * as rename does.
     */
    public final PrivateFolderRenameStatement nameUpdate;
    /**
     * Reused compiled UPDATE that sets isToDelete for one name; deleteByPath drives it.
     */
    public final PrivateFolderToDeleteStatement toDeleteUpdate;

    public PrivateFolderDaoImpl(final AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new PrivateFolderInsertAdapter(database);
        // Delete and update adapters are created but not kept.
        new PrivateFolderDeleteAdapter(database);
        new PrivateFolderUpdateAdapter(database);
        this.nameUpdate = new PrivateFolderRenameStatement(database);
        this.toDeleteUpdate = new PrivateFolderToDeleteStatement(database);
    }

    @Override
    public FolderEntry findByKey(String path) {
        // Looks the argument up in the name column.
        final String _sql = "select * FROM private_folders where name=?";
        // Pooled query with one argument slot; the finally block returns it to the pool after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds SQL NULL, and name=NULL is never true, so that call returns null.
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // access is not allowed.
        this.database.assertNotSuspendingTransaction();
        // With false the cursor is not copied into memory, so it stays open on the database until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Columns are found by name, so the mapping does not depend on the column order of
            // select *; a column missing from the table makes this throw IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfIsToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isToDelete");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOtherValueStr = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr");
            final int _cursorIndexOfOtherValueStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr1");
            final int _cursorIndexOfOtherValueStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr2");
            final int _cursorIndexOfOtherValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt");
            final int _cursorIndexOfOtherValueInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt1");
            final int _cursorIndexOfOtherValueInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt2");
            final int _cursorIndexOfOtherValueLong = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueLong");
            final FolderEntry _result;
            // Only the first row is read. There is no ORDER BY, so when several rows share a name
            // SQLite decides which comes first; an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new FolderEntry();
                // id and the string columns can hold null, so they are checked for NULL first; the
                // int and long columns are read straight into primitives.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _result.path = null;
                } else {
                    _result.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.mediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
                _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _result.isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                _result.isToDelete = _cursor.getInt(_cursorIndexOfIsToDelete);
                _result.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                if (_cursor.isNull(_cursorIndexOfOtherValueStr)) {
                    _result.otherValueStr = null;
                } else {
                    _result.otherValueStr = _cursor.getString(_cursorIndexOfOtherValueStr);
                }
                if (_cursor.isNull(_cursorIndexOfOtherValueStr1)) {
                    _result.otherValueStr1 = null;
                } else {
                    _result.otherValueStr1 = _cursor.getString(_cursorIndexOfOtherValueStr1);
                }
                if (_cursor.isNull(_cursorIndexOfOtherValueStr2)) {
                    _result.otherValueStr2 = null;
                } else {
                    _result.otherValueStr2 = _cursor.getString(_cursorIndexOfOtherValueStr2);
                }
                _result.otherValueInt = _cursor.getInt(_cursorIndexOfOtherValueInt);
                _result.otherValueInt1 = _cursor.getInt(_cursorIndexOfOtherValueInt1);
                _result.otherValueInt2 = _cursor.getInt(_cursorIndexOfOtherValueInt2);
                _result.otherValueLong = _cursor.getLong(_cursorIndexOfOtherValueLong);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled query are released even when mapping a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(FolderEntry folder) {
        // The single insert gets its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE: an existing row that conflicts on a unique key is removed and
            // this one is written in its place.
            this.insertAdapter.insert(folder);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<FolderEntry> variousAlbumList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter runs one insert per element. The shared transaction commits or rolls
            // back the whole list together, so a failure partway stores none of it.
            this.insertAdapter.insert(variousAlbumList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row whose name is in ids and returns the number of rows removed, as
     * executeUpdateDelete reports it.
     */
    @Override
    public int countByKeys(final List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM private_folders WHERE name IN (");
        // One ? per element: two names give "DELETE FROM private_folders WHERE name IN (?,?)". The
        // text depends on the list size, so the statement is compiled anew on each call.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // Arguments bind from slot 1 in list order; a null element binds NULL, and NULL inside IN
        // never matches a row.
        int _argIndex = 1;
        for (final String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // If execution throws, endTransaction rolls the delete back and the exception propagates
        // with no count returned.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes rows whose name is in ids with the same DELETE as countByKeys, and returns the
     * number deleted.
     */
    @Override
    public int deleteByKeys(final List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM private_folders WHERE name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes the isTop value onto every row named in names, in one statement.
     */
    @Override
    public void updateFlags(final ArrayList<String> names, final int isTop) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE private_folders SET isTop=? WHERE name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, names.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // isTop fills slot 1, so names start at slot 2. For names [a, b] the values bound to "SET
        // isTop=? WHERE name IN (?,?)" are isTop, a, b.
        _stmt.bindLong(_argIndex, isTop);
        _argIndex = 2;
        for (final String _item : names) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // The changed-row count is dropped, so names with no matching row are passed over
            // without notice.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes no rows. Marks each row named in names with isToDelete=1, and findByFolder and
     * countEntries then leave those rows out.
     */
    @Override
    public void deleteAll(final ArrayList<String> names) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE private_folders SET isToDelete=? WHERE name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, names.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // The flag is fixed at 1 here; deleteByPath writes 0 into the same column.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        for (final String _item : names) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the names of rows with isTop=1 and isToDelete=0. The query has no ORDER BY, so they
     * come in whatever order SQLite yields.
     */
    @Override
    public ArrayList<String> findByFolder(String folder) {
        final String _sql = "select name from private_folders where isTop=1 and isToDelete=0";
        // SimpleSQLiteQuery is not pooled, so the finally block only has the cursor to close.
        final SimpleSQLiteQuery _statement = new SimpleSQLiteQuery(_sql);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // getCount only presizes the list; every row adds one entry, and a NULL name adds
            // null.
            final ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns lastModified of the first row named key, or 0 when no row matches, so a missing row
     * and a stored 0 give the same result.
     */
    @Override
    public long getValue(String key) {
        final String _sql = "select lastModified from private_folders where name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the name of every row, marked for deletion or not, with null for each row whose name
     * is NULL.
     */
    @Override
    public ArrayList<String> findAllRecords() {
        final String _sql = "select name FROM private_folders";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets name to the new value on every row whose name equals oldName.
     */
    @Override
    public void rename(String oldName, String name) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.nameUpdate.acquire();
        int _argIndex = 1;
        // The new name fills slot 1 (SET name=?) and oldName fills slot 2 (WHERE name = ?), the
        // reverse of the parameter order; swapping them would rename in the wrong direction.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        // A null oldName matches no row, so nothing changes.
        if (oldName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldName);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement goes back after the transaction ends, even if execution threw,
            // so the next caller can reuse it.
            this.nameUpdate.release(_stmt);
        }
    }

    /**
     * Returns every row with a non-null name in ascending id order, mapped column by column the
     * same way findByKey maps one row.
     */
    @Override
    public ArrayList<FolderEntry> getAll() {
        final String _sql = "SELECT * FROM private_folders where name is not null order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfIsToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isToDelete");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOtherValueStr = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr");
            final int _cursorIndexOfOtherValueStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr1");
            final int _cursorIndexOfOtherValueStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueStr2");
            final int _cursorIndexOfOtherValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt");
            final int _cursorIndexOfOtherValueInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt1");
            final int _cursorIndexOfOtherValueInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueInt2");
            final int _cursorIndexOfOtherValueLong = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValueLong");
            final ArrayList<FolderEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FolderEntry _item;
                _item = new FolderEntry();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                _item.mediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
                _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _item.isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                _item.isToDelete = _cursor.getInt(_cursorIndexOfIsToDelete);
                _item.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                if (_cursor.isNull(_cursorIndexOfOtherValueStr)) {
                    _item.otherValueStr = null;
                } else {
                    _item.otherValueStr = _cursor.getString(_cursorIndexOfOtherValueStr);
                }
                if (_cursor.isNull(_cursorIndexOfOtherValueStr1)) {
                    _item.otherValueStr1 = null;
                } else {
                    _item.otherValueStr1 = _cursor.getString(_cursorIndexOfOtherValueStr1);
                }
                if (_cursor.isNull(_cursorIndexOfOtherValueStr2)) {
                    _item.otherValueStr2 = null;
                } else {
                    _item.otherValueStr2 = _cursor.getString(_cursorIndexOfOtherValueStr2);
                }
                _item.otherValueInt = _cursor.getInt(_cursorIndexOfOtherValueInt);
                _item.otherValueInt1 = _cursor.getInt(_cursorIndexOfOtherValueInt1);
                _item.otherValueInt2 = _cursor.getInt(_cursorIndexOfOtherValueInt2);
                _item.otherValueLong = _cursor.getLong(_cursorIndexOfOtherValueLong);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Clears the isToDelete mark (sets it to 0) on rows whose name equals the argument, which
     * undoes deleteAll for that name; no row is removed.
     */
    @Override
    public void deleteByPath(String name) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.toDeleteUpdate.acquire();
        int _argIndex = 1;
        // Slot 1 is the flag and slot 2 the name, matching "SET isToDelete=? WHERE name= ?".
        _stmt.bindLong(_argIndex, 0);
        _argIndex = 2;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.toDeleteUpdate.release(_stmt);
        }
    }

    /**
     * Returns the name of the first row whose name equals oldName, or null when none does; a null
     * oldName matches nothing and yields null.
     */
    @Override
    public String getPath(String oldName) {
        final String _sql = "select name FROM private_folders where name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (oldName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, oldName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows not marked isToDelete. count(*) returns one row even for an empty table, so in
     * that case the 0 comes from the query itself.
     */
    @Override
    public int countEntries() {
        final String _sql = "select count(*) as num from private_folders where isToDelete=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
