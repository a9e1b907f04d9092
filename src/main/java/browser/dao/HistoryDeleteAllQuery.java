/*
 * Shared statement that clears all of browser_history. Callers acquire, execute and release it so
 * the compiled statement is reused.
 */
package browser.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteAllQuery extends SharedSQLiteStatement {
    public HistoryDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM browser_history";
    }
}
