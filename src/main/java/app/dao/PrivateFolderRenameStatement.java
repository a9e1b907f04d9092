/*
 * Shared, reused UPDATE that gives rows a new name; slot 1 takes the new name and slot 2 the old
 * one.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrivateFolderRenameStatement extends SharedSQLiteStatement {

    public PrivateFolderRenameStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE private_folders SET name=? WHERE name = ?";
    }
}
