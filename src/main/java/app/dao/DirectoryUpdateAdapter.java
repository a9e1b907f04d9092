/*
 * Room update adapter for directories rows: bind fills the 18 SET placeholders from a MediaFolder
 * exactly as DirectoryInsertionAdapter does, then binds the id again as the 19th placeholder for
 * the WHERE clause. The row matched by id is overwritten in full, so thumbnail, directoryName and
 * the zero-bound columns are reset on every update.
 */
package app.dao;

import app.entity.MediaFolder;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class DirectoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DirectoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its change on a constraint conflict; the
        // id is set without nullif here, so an id of 0 stays 0 and only matches a row whose id is
        // 0.
        return "UPDATE OR ABORT `directories` SET `id` = ?,`directoryPath` = ?,`thumbnail` = ?,`directoryName` = ?,`mediaCount` = ?,`modifiedTime` = ?,`takenTime` = ?,`isLocationDirectory` = ?,`size` = ?,`locationType` = ?,`extendValue` = ?,`otherValueStr` = ?,`otherValueStr1` = ?,`otherValueStr2` = ?,`otherValueInt` = ?,`otherValueInt1` = ?,`otherValueInt2` = ?,`otherValueLong` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        MediaFolder entity = (MediaFolder) item;
        statement.bindLong(1, entity.id);
        // Columns without a mapped field are bound as zero or null.

        String str2 = entity.directoryPath;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }

        statement.bindNull(3);
        statement.bindNull(4);

        statement.bindLong(5, (long) entity.mediaCount);

        statement.bindLong(6, 0L);
        statement.bindLong(7, 0L);

        statement.bindLong(8, 0L);
        statement.bindLong(9, 0L);
        statement.bindLong(10, 0L);

        statement.bindNull(11);
        String str3 = entity.otherValueStr;
        if (str3 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str3);
        }
        String str4 = entity.otherValueStr1;
        if (str4 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str4);
        }
        String str5 = entity.otherValueStr2;
        if (str5 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str5);
        }

        statement.bindLong(15, (long) entity.otherValueInt);
        statement.bindLong(16, (long) entity.otherValueInt1);
        statement.bindLong(17, (long) entity.otherValueInt2);
        statement.bindLong(18, entity.otherValueLong);

        // The WHERE id takes the same value as the SET id, so the key never changes; e.g. id 7
        // updates the row with id 7 and leaves it at 7.
        statement.bindLong(19, entity.id);
    }
}
