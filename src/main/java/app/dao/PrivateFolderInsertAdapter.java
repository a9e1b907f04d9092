/*
 * Gives Room's insertion adapter the INSERT OR REPLACE statement for private_folders and binds the
 * fifteen fields of a FolderEntry to its placeholders. Room calls bind for each entity before it
 * runs the statement.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntry;

public final class PrivateFolderInsertAdapter extends EntityInsertionAdapter<FolderEntry> {

    public PrivateFolderInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column list and placeholders must stay in the same order as the bind indexes below,
        // with 1 for id and 15 for otherValueLong. When the row conflicts with an existing key,
        // the old row is deleted and this one inserted.
        return "INSERT OR REPLACE INTO `private_folders` (`id`,`path`,`name`,`mediaCount`,`lastModified`,`isDefault`,`isToDelete`,`isTop`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FolderEntry entity) {
        final FolderEntry value = entity;
        // Reference fields bind NULL when unset. The int and long fields always bind a number, so
        // a default 0 is stored as 0 and not as NULL.
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
        if (value.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.path);
        }
        if (value.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.name);
        }
        statement.bindLong(4, value.mediaCount);
        statement.bindLong(5, value.lastModified);
        statement.bindLong(6, value.isDefault);
        statement.bindLong(7, value.isToDelete);
        statement.bindLong(8, value.isTop);
        if (value.otherValueStr == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.otherValueStr);
        }
        if (value.otherValueStr1 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.otherValueStr1);
        }
        if (value.otherValueStr2 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.otherValueStr2);
        }
        statement.bindLong(12, value.otherValueInt);
        statement.bindLong(13, value.otherValueInt1);
        statement.bindLong(14, value.otherValueInt2);
        statement.bindLong(15, value.otherValueLong);
    }
}
