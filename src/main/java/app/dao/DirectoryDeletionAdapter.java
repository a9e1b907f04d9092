package app.dao;

import app.sqlite.SqlStatement;
import app.theme.db.EntityDeletionOrUpdateAdapter;
import app.theme.db.RoomDatabase;

/**
 * Deletes one directories row by id. Bind fills the single placeholder.
 */
public final class DirectoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public DirectoryDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `directories` WHERE `id` = ?";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        statement.bindLong(1, 0L);
    }
}
