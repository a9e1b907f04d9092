package app.dao;

import app.theme.db.RoomDatabase;
import app.theme.db.SharedStatement;

/**
 * Binds longitude first, then latitude, then the exact path to match.
 */
public final class MediaLocationQuery extends SharedStatement {
    public MediaLocationQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE media SET lngValue = ?, latValue= ? WHERE path =?";
    }
}
