/*
 * Binds a SimilarItem to an insert statement that Room's EntityInsertionAdapter compiles from
 * createQuery and runs once per item.
 */
package app.similar;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.similar.entity.SimilarItem;

public final class SimilarInsertAdapter extends EntityInsertionAdapter<SimilarItem> {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts on a key and writes the new one.
        // nullif(?, 0) turns an id of 0 into NULL, so an item not yet stored does not claim id 0,
        // and SQLite assigns an id if the column is an integer primary key. Any other id is
        // written as given and replaces the row that holds it.
        return "INSERT OR REPLACE INTO `similar` (`id`,`path`,`keyPath`,`size`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public SimilarInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SimilarItem item) {
        SimilarItem similarItem = item;
        supportSQLiteStatement.bindLong(1, similarItem.id);
        if (similarItem.path == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, similarItem.path);
        }
        if (similarItem.keyPath == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, similarItem.keyPath);
        }
        supportSQLiteStatement.bindLong(4, similarItem.size);
        if (similarItem.otherValueStr == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, similarItem.otherValueStr);
        }
        if (similarItem.otherValueStr1 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, similarItem.otherValueStr1);
        }
        if (similarItem.otherValueStr2 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, similarItem.otherValueStr2);
        }
        supportSQLiteStatement.bindLong(8, similarItem.otherValueInt);
        supportSQLiteStatement.bindLong(9, similarItem.otherValueInt1);
        supportSQLiteStatement.bindLong(10, similarItem.otherValueInt2);
        supportSQLiteStatement.bindLong(11, similarItem.otherValueLong);
    }
}
