/*
 * Holds a reusable statement that deletes lock_app_info rows whose packageName equals its single
 * parameter. A NULL parameter matches no row, because = NULL is never true in SQL.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppByPackageStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM lock_app_info WHERE packageName = ?";
    }

    public DeleteAppByPackageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
