/*
 * With queryType 0, sets lastModified and lastModifiedDay on the media row whose path equals the
 * bound value, with no NOCASE clause; any other value gives a workspec statement.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaLastModifiedQuery extends SharedSQLiteStatement {
    public final int queryType;

    public MediaLastModifiedQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE media SET lastModified = ?,lastModifiedDay = ? WHERE path =?";
            default:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        }
    }
}
