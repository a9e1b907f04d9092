/*
 * Shared statement that removes every browser_bookmark row. It is acquired, executed, then
 * released so it can be reused.
 */
package browser.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteAllQuery extends SharedSQLiteStatement {
    public BookmarkDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM browser_bookmark";
    }
}
