/*
 * Binds a SimilarItem to an update statement that Room's EntityDeletionOrUpdateAdapter runs once
 * per item; SimilarDaoImpl.updateAll drives it through handleMultiple.
 */
package app.similar;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.similar.entity.SimilarItem;

public final class SimilarUpdateAdapter extends EntityDeletionOrUpdateAdapter<SimilarItem> {
    @Override
    public final String createQuery() {
        // OR ABORT stops the current statement on a constraint conflict and undoes its change, and
        // inside updateAll the exception then rolls back the whole batch. The row is found by id,
        // and id is also set again to the same value.
        return "UPDATE OR ABORT `similar` SET `id` = ?,`path` = ?,`keyPath` = ?,`size` = ?,`otherValueStr` = ?,`otherValueStr1` = ?,`otherValueStr2` = ?,`otherValueInt` = ?,`otherValueInt1` = ?,`otherValueInt2` = ?,`otherValueLong` = ? WHERE `id` = ?";
    }

    public SimilarUpdateAdapter(RoomDatabase roomDatabase) {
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
        supportSQLiteStatement.bindLong(12, similarItem.id);
    }
}
