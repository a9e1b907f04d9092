/*
 * Holds a reusable statement that deletes every row of lock_app_info. It has no parameters, so
 * nothing is bound before it runs.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAppsStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM lock_app_info";
    }

    public DeleteAllAppsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
