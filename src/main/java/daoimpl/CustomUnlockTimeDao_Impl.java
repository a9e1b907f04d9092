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
 * Data access for custom_unlock_time. Writes keep the order of the other DAOs: b(), c() before
 * the try, o() last inside it and k() in finally. Rows map back to the LayoutConfig fields that the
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
        __db.b();
        __db.c();
        try {
            __insertionAdapter.e(customUnlockTime);
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public void insertAll(ArrayList<LayoutConfig> list) {
        __db.b();
        __db.c();
        try {
            __insertionAdapter.f(list);
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public void update(LayoutConfig customUnlockTime) {
        __db.b();
        __db.c();
        try {
            __updateAdapter.e(customUnlockTime);
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public void deleteById(long id) {
        __db.b();
        Q2.f_2 acquire = __deletionAdapter.a();
        acquire.T(1, id);
        __db.c();
        try {
            acquire.w();
            __db.o();
        } finally {
            __db.k();
            __deletionAdapter.c(acquire);
        }
    }

    @Override
    public LayoutConfig getById(long id) {
        M2.o_2 statement = M2.o_2.g(1, "SELECT * FROM custom_unlock_time WHERE id = ?");
        statement.T(1, id);
        ArrayList<LayoutConfig> rows = query(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public ArrayList<LayoutConfig> getAll() {
        return query(M2.o_2.g(0, "SELECT * FROM custom_unlock_time"));
    }

    private ArrayList<LayoutConfig> query(M2.o_2 statement) {
        __db.b();
        Cursor cursor = O2.b_2.g(__db, statement, false);
        try {
            int id = O2.a_2.c(cursor, "id");
            int startTime = O2.a_2.c(cursor, "startTime");
            int endTime = O2.a_2.c(cursor, "endTime");
            int onceDayTime = O2.a_2.c(cursor, "onceDayTime");
            int week = O2.a_2.c(cursor, "week");
            int unlockApps = O2.a_2.c(cursor, "unlockApps");
            int isEnable = O2.a_2.c(cursor, "isEnable");
            int lastModifyTime = O2.a_2.c(cursor, "lastModifyTime");
            int extendStr1 = O2.a_2.c(cursor, "extendStr1");
            int extendStr2 = O2.a_2.c(cursor, "extendStr2");
            int extendStr3 = O2.a_2.c(cursor, "extendStr3");
            int extendInt1 = O2.a_2.c(cursor, "extendInt1");
            int extendInt2 = O2.a_2.c(cursor, "extendInt2");
            int extendInt3 = O2.a_2.c(cursor, "extendInt3");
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
            statement.n();
        }
    }
}
