/*
 * With queryType 0, sets filename, originalPath, lastModified and lastModifiedDay on the media row
 * whose path matches case-insensitively; any other queryType yields a workspec statement. The
 * choice is fixed at construction.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaFileInfoQuery extends SharedSQLiteStatement {
    public final int queryType;

    public MediaFileInfoQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE media SET filename=?,originalPath=?,lastModified = ?, lastModifiedDay = ? WHERE path = ? COLLATE NOCASE";
            default:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        }
    }
}
