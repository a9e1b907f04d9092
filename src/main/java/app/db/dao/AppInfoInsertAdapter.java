/*
 * Binds an AppInfo into an insert-or-replace statement for lock_app_info, writing all twelve
 * columns of one row.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.AppInfo;

public final class AppInfoInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without a literal id. OR REPLACE replaces any existing row that conflicts on a key
        // instead of failing.
        return "INSERT OR REPLACE INTO `lock_app_info` (`id`,`packageName`,`appName`,`isLocked`,`isSysApp`,`lockTime`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Placeholder indexes follow the column list in createQuery, from 1 for id to 12 for
        // extendInt3, so a column change must update the query and the binds together.
        AppInfo entity = (AppInfo) obj;
        sqlStatement.bindLong(1, entity.id);
        String packageName = entity.packageName;
        // Null strings go through bindNull, so bindString only ever receives non-null values.
        if (packageName == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, packageName);
        }
        String appName = entity.appName;
        if (appName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, appName);
        }
        // Booleans are stored as 1 or 0.
        sqlStatement.bindLong(4, entity.isLocked ? 1L : 0L);
        sqlStatement.bindLong(5, entity.isSysApp ? 1L : 0L);
        sqlStatement.bindLong(6, entity.lockTime);
        String extendStr1 = entity.extendStr1;
        if (extendStr1 == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, extendStr1);
        }
        String extendStr2 = entity.extendStr2;
        if (extendStr2 == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, extendStr2);
        }
        String extendStr3 = entity.extendStr3;
        if (extendStr3 == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, extendStr3);
        }
        sqlStatement.bindLong(10, entity.extendInt1);
        sqlStatement.bindLong(11, entity.extendInt2);
        sqlStatement.bindLong(12, entity.extendInt3);
    }

    public AppInfoInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
