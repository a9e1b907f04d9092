/*
 * Room adapter that deletes a directories row by id; bind puts only the MediaFolder's id into the
 * single placeholder, so the folder's other fields play no part.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import app.entity.MediaFolder;

public final class DirectoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public DirectoryDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `directories` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((MediaFolder) item).id);
    }
}
