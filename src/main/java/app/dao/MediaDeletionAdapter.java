package app.dao;

import app.entity.MediaEntity;
import app.sqlite.SqlStatement;
import app.theme.db.EntityDeletionOrUpdateAdapter;
import app.theme.db.RoomDatabase;

public final class MediaDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public MediaDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        // A null id binds NULL, and `id` = NULL matches no row, so nothing is deleted.
        Long id = ((MediaEntity) item).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
    }
}
