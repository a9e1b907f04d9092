/*
 * Writes one IntruderInfo into lock_intruder_info for Room's insertion adapter: createQuery
 * supplies the INSERT OR REPLACE text, and bind fills its eleven placeholders from the object's
 * fields in column order.
 */
package app.db.dao;

import app.db.entity.IntruderInfo;

public final class IntruderInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public IntruderInsertionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    @Override
    public String createQuery() {
        // OR REPLACE means a new row that conflicts on a key or unique column replaces the old row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `lock_intruder_info` (`id`,`packageName`,`filePath`,`checked`,`timestamp`,`extendInt1`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement, Object o) {
        // Each placeholder number below matches the column at the same position in the query text;
        // for example, 6 is extendInt1 and 11 is extendInt3.
        IntruderInfo intruderInfo = (IntruderInfo) o;
        sqLiteStatement.bindLong(1, intruderInfo.intruderId);
        // A null string is bound with bindNull, so SQL NULL is stored and no empty value is
        // substituted.
        if (intruderInfo.packageName == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, intruderInfo.packageName);
        }
        if (intruderInfo.filePath == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, intruderInfo.filePath);
        }
        // The boolean is stored as 1 or 0.
        sqLiteStatement.bindLong(4, intruderInfo.isChecked ? 1 : 0);
        sqLiteStatement.bindLong(5, intruderInfo.timestamp);
        // failedAttempts lands in extendInt1, the column that IntruderOldDeletion compares with 1
        // when it prunes rows by timestamp.
        sqLiteStatement.bindLong(6, intruderInfo.failedAttempts);
        if (intruderInfo.wallpaperPath == null) {
            sqLiteStatement.bindNull(7);
        } else {
            sqLiteStatement.bindString(7, intruderInfo.wallpaperPath);
        }
        if (intruderInfo.screenshotPath == null) {
            sqLiteStatement.bindNull(8);
        } else {
            sqLiteStatement.bindString(8, intruderInfo.screenshotPath);
        }
        if (intruderInfo.deviceModel == null) {
            sqLiteStatement.bindNull(9);
        } else {
            sqLiteStatement.bindString(9, intruderInfo.deviceModel);
        }
        sqLiteStatement.bindLong(10, intruderInfo.width);
        sqLiteStatement.bindLong(11, intruderInfo.height);
    }
}
