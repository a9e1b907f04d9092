/*
 * Shared Room statement that sets lngValue and latValue on the media row matched by path; values
 * bind in that order, path last.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaLocationQuery extends SharedSQLiteStatement {
    public MediaLocationQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE media SET lngValue = ?, latValue= ? WHERE path =?";
    }
}
