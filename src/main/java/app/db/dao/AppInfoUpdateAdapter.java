/*
 * Binds an AppInfo into an update that rewrites every column of the lock_app_info row with the
 * same id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.AppInfo;

public final class AppInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        // The id placeholder appears twice, once in SET and once in WHERE. OR REPLACE lets the
        // update remove another row whose unique key the new values would duplicate, instead of
        // aborting.
        return "UPDATE OR REPLACE `lock_app_info` SET `id` = ?,`packageName` = ?,`appName` = ?,`isLocked` = ?,`isSysApp` = ?,`lockTime` = ?,`extendStr1` = ?,`extendStr2` = ?,`extendStr3` = ?,`extendInt1` = ?,`extendInt2` = ?,`extendInt3` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        AppInfo entity = (AppInfo) obj;
        // Indexes 1 to 12 follow the SET list in the same order as the insert adapter. Null
        // strings use bindNull and booleans become 1 or 0.
        sqlStatement.bindLong(1, entity.id);
        String packageName = entity.packageName;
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
        // The WHERE placeholder gets the entity's own id. For id 5 the query sets id = 5 where id
        // = 5, so the row keeps its key and only its other columns are overwritten. An id that
        // matches no row updates nothing.
        sqlStatement.bindLong(13, entity.id);
    }

    public AppInfoUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
