package app.dao;

import app.theme.db.RoomDatabase;
import app.theme.db.SharedStatement;

/**
 * Removes only rows whose isPrivate is 0. Rows stored as 1 remain.
 */
public final class DeletePrivateMediaQuery extends SharedStatement {
    public DeletePrivateMediaQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete FROM media where isPrivate=0";
    }
}
