/*
 * Gives Room the delete statement that removes a private_folders row by id, and binds only the
 * entity's id. A null id binds NULL, which matches no row.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntry;

public final class PrivateFolderDeleteAdapter extends EntityDeletionOrUpdateAdapter<FolderEntry> {

    public PrivateFolderDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `private_folders` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FolderEntry entity) {
        final FolderEntry value = entity;
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
    }
}
