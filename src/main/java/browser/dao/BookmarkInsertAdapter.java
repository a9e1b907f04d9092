/*
 * Writes a ListAdapter into browser_bookmark with a single INSERT OR REPLACE, binding its eleven
 * fields to the placeholders in column order. Room compiles createQuery once and calls bind for
 * each entity inserted.
 */
package browser.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ListAdapter;

/**
 * @noinspection all
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
    public BookmarkInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so when id is the table's integer primary key a new
        // bookmark gets a fresh key. OR REPLACE first deletes any row whose unique key conflicts,
        // so reinserting id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `browser_bookmark` (`id`,`url`,`title`,`time`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`,`extendLong1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ListAdapter object = (ListAdapter) entity;
        // Placeholder indexes start at 1 and must follow the column list order. Null strings are
        // bound as SQL NULL rather than as text.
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
        // The int fields widen to long because statements bind SQLite integers as 64-bit values.
        statement.bindLong(8, object.extendInt1);
        statement.bindLong(9, object.extendInt2);
        statement.bindLong(10, object.extendInt3);
        statement.bindLong(11, object.extendLong1);
    }
}
