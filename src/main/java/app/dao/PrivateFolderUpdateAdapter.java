/*
 * Gives Room's update adapter an UPDATE OR ABORT that rewrites every column of the private_folders
 * row whose id matches, binding all fields of a FolderEntry. On a constraint violation SQLite
 * aborts only this statement and raises an error.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntry;

public final class PrivateFolderUpdateAdapter extends EntityDeletionOrUpdateAdapter<FolderEntry> {

    public PrivateFolderUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Sixteen placeholders: the first fifteen set the columns in the same order as the insert
        // adapter, and the sixteenth is the id in the WHERE clause.
        return "UPDATE OR ABORT `private_folders` SET `id` = ?,`path` = ?,`name` = ?,`mediaCount` = ?,`lastModified` = ?,`isDefault` = ?,`isToDelete` = ?,`isTop` = ?,`otherValueStr` = ?,`otherValueStr1` = ?,`otherValueStr2` = ?,`otherValueInt` = ?,`otherValueInt1` = ?,`otherValueInt2` = ?,`otherValueLong` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FolderEntry entity) {
        final FolderEntry value = entity;
        // Slot 1 rewrites id with its own value, so the key of the matched row stays the same.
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
        // The id is bound a second time for the WHERE slot; a null id matches no row, so nothing
        // is updated.
        if (value.id == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, value.id);
        }
    }
}
