/*
 * Updates one browser_bookmark row from a ListAdapter, finding it by id and rewriting all eleven
 * columns. Room compiles createQuery once and calls bind for each entity before running the
 * statement.
 */
package browser.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ListAdapter;

/**
 * @noinspection all
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BookmarkUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The WHERE id is placeholder 12, separate from the id in SET at placeholder 1. Both get
        // the same value, so the key does not change. OR REPLACE makes a unique-constraint
        // conflict remove the other row instead of failing.
        return "UPDATE OR REPLACE `browser_bookmark` SET `id` = ?,`url` = ?,`title` = ?,`time` = ?,`extendStr1` = ?,`extendStr2` = ?,`extendStr3` = ?,`extendInt1` = ?,`extendInt2` = ?,`extendInt3` = ?,`extendLong1` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ListAdapter object = (ListAdapter) entity;
        // Bind order mirrors the SET list. Adding a column means shifting every later index,
        // including the WHERE placeholder.
        statement.bindLong(1, object.id);
        String string = object.url;
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, string);
        }
        String string2 = object.title;
        if (string2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, string2);
        }
        statement.bindLong(4, object.time);
        String string3 = object.extendStr1;
        if (string3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, string3);
        }
        String string4 = object.extendStr2;
        if (string4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, string4);
        }
        String string5 = object.extendStr3;
        if (string5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, string5);
        }
        statement.bindLong(8, object.extendInt1);
        statement.bindLong(9, object.extendInt2);
        statement.bindLong(10, object.extendInt3);
        statement.bindLong(11, object.extendLong1);
        // The same id as placeholder 1 picks the row to update. If no row has it, zero rows
        // change.
        statement.bindLong(12, object.id);
    }
}
