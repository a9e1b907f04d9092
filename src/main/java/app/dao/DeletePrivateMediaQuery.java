/*
 * Shared Room statement that deletes every media row with isPrivate 0, which is how the media
 * adapters store a false isPrivate.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePrivateMediaQuery extends SharedSQLiteStatement {
    public DeletePrivateMediaQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete FROM media where isPrivate=0";
    }
}
