/*
 * Holds a reusable statement that sets isLocked and lockTime together for rows matching a package
 * name. Parameters are bound in order: lock flag, lock time, package name.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLockStateStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE lock_app_info SET isLocked = ?, lockTime = ? WHERE packageName = ?";
    }

    public UpdateLockStateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
