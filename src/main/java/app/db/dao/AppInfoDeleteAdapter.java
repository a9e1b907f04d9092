/*
 * Deletes one lock_app_info row, matched by its id, through Room's deletion adapter.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.AppInfo;

public final class AppInfoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `lock_app_info` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Only the id is read from the entity, so the other fields of the passed AppInfo do not
        // affect which row is deleted.
        sqlStatement.bindLong(1, ((AppInfo) obj).id);
    }

    public AppInfoDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
