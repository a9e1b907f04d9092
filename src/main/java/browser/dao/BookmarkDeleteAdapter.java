/*
 * Deletes one browser_bookmark row chosen by id. Room compiles createQuery once and calls bind for
 * each entity before running the statement.
 */
package browser.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ListAdapter;

public final class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public BookmarkDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `browser_bookmark` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Binds only id, so the other bookmark fields have no effect on which row is removed.
        ListAdapter object = (ListAdapter) entity;
        statement.bindLong(1, object.id);
    }
}
