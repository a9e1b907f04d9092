/*
 * Supplies the SQL that SharedSQLiteStatement compiles and reuses. queryType picks the text, and
 * type 0, which SimilarDaoImpl passes, deletes every row of similar.
 */
package app.similar;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SimilarDeleteStatement extends SharedSQLiteStatement {
    public final int queryType;

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "delete FROM similar";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }

    public SimilarDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
    }
}
