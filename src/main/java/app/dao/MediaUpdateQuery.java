/*
 * With queryType 0, sets otherValueLong and videoDuration on the media row matched by path,
 * without the NOCASE collation used by MediaDeleteTSQuery; any other queryType gives a workspec
 * statement.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaUpdateQuery extends SharedSQLiteStatement {
    public final int queryType;

    public MediaUpdateQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE media SET otherValueLong = ?,videoDuration = ? WHERE path =?";
            default:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
        }
    }
}
