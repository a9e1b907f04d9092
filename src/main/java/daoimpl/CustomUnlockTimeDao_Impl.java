package daoimpl;

import android.database.Cursor;

import app.db.dao.UnlockTimeDao;
import app.db.dao.UnlockTimeDeletionAdapter;
import app.db.dao.UnlockTimeInsertionAdapter;
import app.db.dao.UnlockTimeUpdateAdapter;
import app.db.entity.LayoutConfig;
import app.icon.loader.IconUtils;

import com.talvelor.bases.database.db.CustomUnlockTimeDatabase_Impl;

import java.util.ArrayList;

/**
 * Data access for custom_unlock_time. Writes keep the order of the other DAOs: the transaction check,
 * beginTransaction before the try, setTransactionSuccessful last inside it and endTransaction in finally. Rows map back to the LayoutConfig fields that the
 * insertion adapter binds to each column.
 */
public final class CustomUnlockTimeDao_Impl implements UnlockTimeDao {
    public final CustomUnlockTimeDatabase_Impl __db;
    public final UnlockTimeInsertionAdapter __insertionAdapter;
    public final UnlockTimeUpdateAdapter __updateAdapter;
    public final UnlockTimeDeletionAdapter __deletionAdapter;

    public CustomUnlockTimeDao_Impl(CustomUnlockTimeDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapter = new UnlockTimeInsertionAdapter(database);
        this.__updateAdapter = new UnlockTimeUpdateAdapter(database);
        this.__deletionAdapter = new UnlockTimeDeletionAdapter(database);
    }

    @Override
    public void insert(LayoutConfig customUnlockTime) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(customUnlockTime);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<LayoutConfig> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(LayoutConfig customUnlockTime) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapter.handle(customUnlockTime);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement acquire = __deletionAdapter.acquire();
        acquire.bindLong(1, id);
        __db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapter.release(acquire);
        }
    }

    @Override
    public LayoutConfig getById(long id) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM custom_unlock_time WHERE id = ?", 1);
        statement.bindLong(1, id);
        ArrayList<LayoutConfig> rows = query(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public ArrayList<LayoutConfig> getAll() {
        return query(androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM custom_unlock_time", 0));
    }

    private ArrayList<LayoutConfig> query(androidx.room.RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(__db, statement, false);
        try {
            int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int startTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int onceDayTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onceDayTime");
            int week = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "week");
            int unlockApps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unlockApps");
            int isEnable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
            int lastModifyTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModifyTime");
            int extendStr1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendStr1");
            int extendStr2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendStr2");
            int extendStr3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendStr3");
            int extendInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendInt1");
            int extendInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendInt2");
            int extendInt3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendInt3");
            ArrayList<LayoutConfig> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LayoutConfig item = new LayoutConfig();
                item.startTime = cursor.getLong(id);
                item.maxWidth = cursor.getInt(startTime);
                item.maxHeight = cursor.getInt(endTime);
                item.elapsed = cursor.getLong(onceDayTime);
                item.count = cursor.getInt(week);
                item.tags = IconUtils.parseJsonArray(cursor.isNull(unlockApps) ? null : cursor.getString(unlockApps));
                item.enabled = cursor.getInt(isEnable) != 0;
                item.duration = cursor.getLong(lastModifyTime);
                item.title = cursor.isNull(extendStr1) ? null : cursor.getString(extendStr1);
                item.subtitle = cursor.isNull(extendStr2) ? null : cursor.getString(extendStr2);
                item.imageUrl = cursor.isNull(extendStr3) ? null : cursor.getString(extendStr3);
                item.maxRetries = cursor.getInt(extendInt1);
                item.retryCount = cursor.getInt(extendInt2);
                item.priority = cursor.getInt(extendInt3);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
