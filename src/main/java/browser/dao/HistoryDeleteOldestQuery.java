/*
 * Shared statement that deletes the history rows whose time equals the smallest time. Ties all go,
 * and on an empty table nothing is deleted.
 */
package browser.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteOldestQuery extends SharedSQLiteStatement {
    public HistoryDeleteOldestQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM browser_history WHERE time = (SELECT time FROM browser_history ORDER BY time ASC LIMIT 1)";
    }
}
