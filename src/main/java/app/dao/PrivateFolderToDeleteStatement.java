/*
 * Shared, reused UPDATE that sets the isToDelete flag on rows with a given name; slot 1 is the
 * flag and slot 2 the name.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrivateFolderToDeleteStatement extends SharedSQLiteStatement {

    public PrivateFolderToDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE private_folders SET isToDelete=? WHERE name= ?";
    }
}
