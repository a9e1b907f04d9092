/*
 * Room adapter that deletes a media row by its id.
 */
package app.dao;

import app.entity.MediaEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class MediaDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public MediaDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        Long id = ((MediaEntity) item).id;
        // A null id binds NULL, and id = NULL is never true in SQL, so an entity without an id
        // deletes no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
    }
}
