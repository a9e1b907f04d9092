/*
 * Reads and writes rows of the lock_app_info table through the Room database given to the
 * constructor, turning each row into an AppInfo and back. Writes take one of three routes: entity
 * adapters for whole AppInfo objects, shared prepared statements acquired and released per call
 * for single-package updates, or SQL built on the spot for a list of package names. Every write
 * runs in its own transaction on __db, so a failure part way rolls back what that call wrote. The
 * four reads each run one SELECT, copy all twelve columns of each row into a new AppInfo, and free
 * the cursor and query in finally.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.AppInfo;

import com.talvelor.bases.database.db.LockDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for lock_app_info. Every write keeps one order: __db.assertNotSuspendingTransaction(), then __db.beginTransaction() before the
 * try, the statement or adapter, __db.setTransactionSuccessful() as the last step inside try, and __db.endTransaction() in finally.
 * o() is reached only when the write did not throw, while k() runs on both paths, so o() must stay
 * after the write and k() must stay in finally.
 */
public final class LockAppDaoImpl implements AppInfoDao {
    /**
     * The one database every method uses; writes open and end their transactions on it, and reads
     * run their queries through it.
     */
    public final LockDatabase_Impl __db;

    /**
     * Insert adapter that insertApps, updateApp and updateApps all write through, so its SQL alone
     * decides what happens when an inserted row clashes with an existing one.
     */
    public final AppInfoInsertAdapter __insertionAdapterOfLockAppInfo;

    /**
     * Delete adapter; only replaceApps uses it, passing the whole list to handleMultiple.
     */
    public final AppInfoDeleteAdapter __deletionAdapterOfLockAppInfo;

    public final AppInfoUpdateAdapter __updateAdapterOfLockAppInfo;

    /**
     * Shared statement for updateLockState, taken with acquire at the start of each call and given
     * back with release in finally.
     */
    public final UpdateLockStateStatement __preparedStmtOfUpdateLockState;

    /**
     * Shared statement for updateExtendInt1, handled with the same acquire and release pairing as
     * the lock-state statement.
     */
    public final UpdateExtendInt1Statement __preparedStmtOfUpdateExtendInt1;

    /**
     * Shared statement for updateExtendInt2, with the same acquire and release pairing.
     */
    public final UpdateExtendInt2Statement __preparedStmtOfUpdateExtendInt2;

    /**
     * Builds every adapter and shared statement once, all bound to the same database, so the
     * methods below reuse them instead of creating them per call.
     */
    public LockAppDaoImpl(final LockDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfLockAppInfo = new AppInfoInsertAdapter(__db);
        this.__deletionAdapterOfLockAppInfo = new AppInfoDeleteAdapter(__db);
        this.__updateAdapterOfLockAppInfo = new AppInfoUpdateAdapter(__db);
        new DeleteAppByPackageStatement(__db);
        this.__preparedStmtOfUpdateLockState = new UpdateLockStateStatement(__db);
        this.__preparedStmtOfUpdateExtendInt1 = new UpdateExtendInt1Statement(__db);
        this.__preparedStmtOfUpdateExtendInt2 = new UpdateExtendInt2Statement(__db);
        new DeleteAllAppsStatement(__db);
    }

    @Override
    public final void replaceApps(final List<AppInfo> apps) {
        // Room's check that this blocking call is not made from a coroutine context carried over
        // from a suspending transaction; the same check appears in every method here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLockAppInfo.handleMultiple(apps);
            // Reached only if handleMultiple returned; if it threw, success is never marked and
            // endTransaction rolls the deletions back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths so no transaction is left open; it commits only when success was
            // marked just above.
            __db.endTransaction();
        }
    }

    /**
     * Stores newly found apps (their ids are 0 until inserted), so the rows go through the insertion
     * adapter.
     */
    @Override
    public final void insertApps(final ArrayList<AppInfo> apps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes through the adapter inside one transaction, so if row three of
            // five fails, rows one and two are rolled back too.
            __insertionAdapterOfLockAppInfo.insert(apps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void updateApp(final AppInfo app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLockAppInfo.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void updateApps(final ArrayList<AppInfo> apps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLockAppInfo.insert(apps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets extendInt2 to 1 for every given package name.
    @Override
    public final void deleteApps(final ArrayList<String> packageName) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call because the IN list needs one placeholder per name; for ["a",
        // "b"] it reads UPDATE lock_app_info SET extendInt2 = ? WHERE packageName IN (?,?).
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UPDATE lock_app_info SET extendInt2 = ?");
        stringBuilder.append(" WHERE packageName IN (");
        final int _inputSize = packageName.size();
        // appendPlaceholders writes _inputSize question marks joined by commas, so this count must
        // equal the number of names bound in the loop below.
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // compileStatement yields a new statement for this SQL on each call, since the text varies
        // with the list length.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Index 1 carries the value written, so names start at index 2: with ["a", "b"], "a" binds
        // to 2 and "b" to 3, and the last index equals the list size plus one.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        for (String _item : packageName) {
            // A null name binds SQL NULL, and packageName IN (NULL) never matches, so that entry
            // changes no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execute runs inside the transaction; the statement is compiled and bound before
        // it, so a failure there leaves no transaction open.
        __db.beginTransaction();
        try {
            // The changed-row count returned here is not used, so callers cannot tell whether any
            // name matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void updateLockState(final long lockTime, final String packageName, final boolean isLocked) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; if another call still holds it, Room
        // compiles a separate one instead.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockState.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so true goes in as 1 and false as 0, the same encoding the
        // reads decode with != 0.
        final int _tmp = isLocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lockTime);
        _argIndex = 3;
        // A null packageName is bound as SQL NULL rather than rejected.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        // The transaction opens only after all three values are bound, so a failure while binding
        // leaves no transaction to end.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and also on failure, so the next acquire can hand out
            // this same statement rather than compiling another.
            __preparedStmtOfUpdateLockState.release(_stmt);
        }
    }

    @Override
    public final void updateExtendInt1(final int isFilter, final String packageName) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtendInt1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isFilter);
        _argIndex = 2;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        __db.beginTransaction();
        try {
            // The changed-row count is dropped, so a package name with no row passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally like the lock-state statement, even when executeUpdateDelete
            // throws.
            __preparedStmtOfUpdateExtendInt1.release(_stmt);
        }
    }

    @Override
    public final void updateExtendInt2(final int isLocked, final String packageName) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtendInt2.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isLocked);
        _argIndex = 2;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExtendInt2.release(_stmt);
        }
    }

    @Override
    public final AppInfo getAppByPackage(final String packageName) {
        final String _sql = "SELECT * FROM lock_app_info WHERE packageName = ?";
        // Takes a pooled query sized for one argument; release in finally gives it back to the
        // pool.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and packageName = NULL is never true, so the method then
        // returns null.
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        __db.assertNotSuspendingTransaction();
        // false tells Room not to copy the result into memory, so values are read from the live
        // cursor, which finally must close.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            // Every column index is looked up by name before any row is read, so a missing column
            // throws here before any AppInfo is built.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsSysApp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfLockTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lockTime");
            final int _cursorIndexOfExtendStr1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            final AppInfo _result;
            // moveToFirst returns false on an empty result, which leads to the null return.
            if (_cursor.moveToFirst()) {
                // An AppInfo is created only when a row exists; each column is then copied into
                // its field one by one.
                _result = new AppInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final String _tmpPackageName;
                // Text columns test isNull first so a stored NULL stays null in the AppInfo.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _result.packageName = _tmpPackageName;
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _result.appName = _tmpAppName;
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                // Any nonzero value reads as true, so a stored 2 comes back as locked.
                _tmpIsLocked = _tmp != 0;
                _result.isLocked = _tmpIsLocked;
                final boolean _tmpIsSysApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_1 != 0;
                _result.isSysApp = _tmpIsSysApp;
                final long _tmpLockTime;
                // lockTime and id are read as long, the extendInt columns as int.
                _tmpLockTime = _cursor.getLong(_cursorIndexOfLockTime);
                _result.lockTime = _tmpLockTime;
                final String _tmpExtendStr1;
                if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
                    _tmpExtendStr1 = null;
                } else {
                    _tmpExtendStr1 = _cursor.getString(_cursorIndexOfExtendStr1);
                }
                _result.extendStr1 = _tmpExtendStr1;
                final String _tmpExtendStr2;
                if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
                    _tmpExtendStr2 = null;
                } else {
                    _tmpExtendStr2 = _cursor.getString(_cursorIndexOfExtendStr2);
                }
                _result.extendStr2 = _tmpExtendStr2;
                final String _tmpExtendStr3;
                if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
                    _tmpExtendStr3 = null;
                } else {
                    _tmpExtendStr3 = _cursor.getString(_cursorIndexOfExtendStr3);
                }
                _result.extendStr3 = _tmpExtendStr3;
                final int _tmpExtendInt1;
                _tmpExtendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
                _result.extendInt1 = _tmpExtendInt1;
                final int _tmpExtendInt2;
                _tmpExtendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
                _result.extendInt2 = _tmpExtendInt2;
                final int _tmpExtendInt3;
                _tmpExtendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
                _result.extendInt3 = _tmpExtendInt3;
            } else {
                _result = null;
            }
            // _result is returned before finally runs, but the object already holds copies of
            // every value, so closing the cursor afterwards loses nothing.
            return _result;
        }
        finally {
            // Both calls run even when mapping throws, and the cursor is closed before
            // _statement.release().
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<AppInfo> getLockedApps() {
        final String _sql = "SELECT * FROM lock_app_info WHERE isLocked = 1 ORDER BY lockTime";
        // No argument slots are needed because the SQL has no placeholders, yet the pooled query
        // must still be released in finally.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsSysApp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfLockTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lockTime");
            final int _cursorIndexOfExtendStr1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // Presized from getCount so every row fits without regrowing; an empty result returns
            // an empty list, never null.
            final ArrayList<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in
            // lockTime order.
            while (_cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.packageName = _tmpPackageName;
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.appName = _tmpAppName;
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.isLocked = _tmpIsLocked;
                final boolean _tmpIsSysApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_1 != 0;
                _item.isSysApp = _tmpIsSysApp;
                final long _tmpLockTime;
                _tmpLockTime = _cursor.getLong(_cursorIndexOfLockTime);
                _item.lockTime = _tmpLockTime;
                final String _tmpExtendStr1;
                if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
                    _tmpExtendStr1 = null;
                } else {
                    _tmpExtendStr1 = _cursor.getString(_cursorIndexOfExtendStr1);
                }
                _item.extendStr1 = _tmpExtendStr1;
                final String _tmpExtendStr2;
                if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
                    _tmpExtendStr2 = null;
                } else {
                    _tmpExtendStr2 = _cursor.getString(_cursorIndexOfExtendStr2);
                }
                _item.extendStr2 = _tmpExtendStr2;
                final String _tmpExtendStr3;
                if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
                    _tmpExtendStr3 = null;
                } else {
                    _tmpExtendStr3 = _cursor.getString(_cursorIndexOfExtendStr3);
                }
                _item.extendStr3 = _tmpExtendStr3;
                final int _tmpExtendInt1;
                _tmpExtendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
                _item.extendInt1 = _tmpExtendInt1;
                final int _tmpExtendInt2;
                _tmpExtendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
                _item.extendInt2 = _tmpExtendInt2;
                final int _tmpExtendInt3;
                _tmpExtendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
                _item.extendInt3 = _tmpExtendInt3;
                // Each row gets a fresh AppInfo, so the returned objects share no state with each
                // other or the cursor.
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<AppInfo> getUnlockedApps() {
        final String _sql = "SELECT * FROM lock_app_info WHERE extendInt2 = 1 ORDER BY lockTime";
        // Zero argument slots, matching the fixed SQL.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsSysApp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfLockTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lockTime");
            final int _cursorIndexOfExtendStr1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // Presized from getCount like the other list reads; with no matching row the result is
            // an empty list.
            final ArrayList<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
            // The mapping inside is the same as in the other reads, so a column added to AppInfo
            // has to be read in all four methods.
            while (_cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.packageName = _tmpPackageName;
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.appName = _tmpAppName;
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.isLocked = _tmpIsLocked;
                final boolean _tmpIsSysApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_1 != 0;
                _item.isSysApp = _tmpIsSysApp;
                final long _tmpLockTime;
                _tmpLockTime = _cursor.getLong(_cursorIndexOfLockTime);
                _item.lockTime = _tmpLockTime;
                final String _tmpExtendStr1;
                if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
                    _tmpExtendStr1 = null;
                } else {
                    _tmpExtendStr1 = _cursor.getString(_cursorIndexOfExtendStr1);
                }
                _item.extendStr1 = _tmpExtendStr1;
                final String _tmpExtendStr2;
                if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
                    _tmpExtendStr2 = null;
                } else {
                    _tmpExtendStr2 = _cursor.getString(_cursorIndexOfExtendStr2);
                }
                _item.extendStr2 = _tmpExtendStr2;
                final String _tmpExtendStr3;
                if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
                    _tmpExtendStr3 = null;
                } else {
                    _tmpExtendStr3 = _cursor.getString(_cursorIndexOfExtendStr3);
                }
                _item.extendStr3 = _tmpExtendStr3;
                final int _tmpExtendInt1;
                _tmpExtendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
                _item.extendInt1 = _tmpExtendInt1;
                final int _tmpExtendInt2;
                _tmpExtendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
                _item.extendInt2 = _tmpExtendInt2;
                final int _tmpExtendInt3;
                _tmpExtendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
                _item.extendInt3 = _tmpExtendInt3;
                _result.add(_item);
            }
            // Same return-before-finally pattern; the list outlives the closed cursor because it
            // stores only copied values.
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<AppInfo> getAllApps() {
        final String _sql = "SELECT * FROM lock_app_info";
        // Zero argument slots; the pooled query is still released in finally.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsSysApp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfLockTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lockTime");
            final int _cursorIndexOfExtendStr1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // An empty table gives an empty list rather than null.
            final ArrayList<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.packageName = _tmpPackageName;
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.appName = _tmpAppName;
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.isLocked = _tmpIsLocked;
                final boolean _tmpIsSysApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_1 != 0;
                _item.isSysApp = _tmpIsSysApp;
                final long _tmpLockTime;
                _tmpLockTime = _cursor.getLong(_cursorIndexOfLockTime);
                _item.lockTime = _tmpLockTime;
                final String _tmpExtendStr1;
                if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
                    _tmpExtendStr1 = null;
                } else {
                    _tmpExtendStr1 = _cursor.getString(_cursorIndexOfExtendStr1);
                }
                _item.extendStr1 = _tmpExtendStr1;
                final String _tmpExtendStr2;
                if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
                    _tmpExtendStr2 = null;
                } else {
                    _tmpExtendStr2 = _cursor.getString(_cursorIndexOfExtendStr2);
                }
                _item.extendStr2 = _tmpExtendStr2;
                final String _tmpExtendStr3;
                if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
                    _tmpExtendStr3 = null;
                } else {
                    _tmpExtendStr3 = _cursor.getString(_cursorIndexOfExtendStr3);
                }
                _item.extendStr3 = _tmpExtendStr3;
                final int _tmpExtendInt1;
                _tmpExtendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
                _item.extendInt1 = _tmpExtendInt1;
                final int _tmpExtendInt2;
                _tmpExtendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
                _item.extendInt2 = _tmpExtendInt2;
                final int _tmpExtendInt3;
                _tmpExtendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
                _item.extendInt3 = _tmpExtendInt3;
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
}
