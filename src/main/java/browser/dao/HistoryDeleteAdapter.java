/*
 * Deletes one browser_history row chosen by id. Room compiles createQuery once and calls bind for
 * each entity.
 */
package browser.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.HistoryItem;

public final class HistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public HistoryDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `browser_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Binds only id, so the other HistoryItem fields play no part in the match.
        HistoryItem object = (HistoryItem) entity;
        statement.bindLong(1, object.id);
    }
}
