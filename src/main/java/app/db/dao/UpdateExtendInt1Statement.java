/*
 * Holds a reusable statement that sets extendInt1 on rows matching a package name. Parameter 1 is
 * the new value and parameter 2 the package name, bound in that order.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateExtendInt1Statement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE lock_app_info SET extendInt1 = ? WHERE packageName = ?";
    }

    public UpdateExtendInt1Statement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
