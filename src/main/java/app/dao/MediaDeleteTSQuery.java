/*
 * Holds one of two update texts picked by queryType: 0 sets deleteTS and lastModified on the media
 * row matched by path, ignoring ASCII case under NOCASE; any other value gives a workspec
 * statement instead.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDeleteTSQuery extends SharedSQLiteStatement {
    public final int queryType;

    public MediaDeleteTSQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE OR REPLACE media SET deleteTS = ?,lastModified=? WHERE path = ? COLLATE NOCASE";
            default:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        }
    }
}
