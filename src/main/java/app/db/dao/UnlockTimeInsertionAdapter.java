/*
 * Writes one LayoutConfig into custom_unlock_time for Room's insertion adapter: createQuery gives
 * an INSERT OR REPLACE over fourteen columns, and bind fills the fourteen placeholders in column
 * order.
 */
package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.LayoutConfig;

public final class UnlockTimeInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public UnlockTimeInsertionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    @Override
    public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique column is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `custom_unlock_time` (`id`,`startTime`,`endTime`,`onceDayTime`,`week`,`unlockApps`,`isEnable`,`lastModifyTime`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement, Object o) {
        LayoutConfig customUnlockTime = (LayoutConfig) o;
        // Position 1 is the id slot wrapped in nullif, so startTime becomes the row id. A
        // startTime of 0 lets SQLite assign a new id.
        sqLiteStatement.bindLong(1, customUnlockTime.startTime);
        // Positions 2 to 5 fill startTime, endTime, onceDayTime and week from maxWidth, maxHeight,
        // elapsed and count.
        sqLiteStatement.bindLong(2, customUnlockTime.maxWidth);
        sqLiteStatement.bindLong(3, customUnlockTime.maxHeight);
        sqLiteStatement.bindLong(4, customUnlockTime.elapsed);
        sqLiteStatement.bindLong(5, customUnlockTime.count);
        // tags is stored in unlockApps as JSON array text, and a null result from toJsonArray
        // binds NULL.
        String objToString = IconUtils.toJsonArray(customUnlockTime.tags);
        if (objToString == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, objToString);
        }
        // enabled goes to isEnable as 1 or 0, and duration goes to lastModifyTime.
        sqLiteStatement.bindLong(7, customUnlockTime.enabled ? 1 : 0);
        sqLiteStatement.bindLong(8, customUnlockTime.duration);
        // title, subtitle and imageUrl fill extendStr1 to extendStr3, each bound as NULL when
        // absent.
        if (customUnlockTime.title == null) {
            sqLiteStatement.bindNull(9);
        } else {
            sqLiteStatement.bindString(9, customUnlockTime.title);
        }
        if (customUnlockTime.subtitle == null) {
            sqLiteStatement.bindNull(10);
        } else {
            sqLiteStatement.bindString(10, customUnlockTime.subtitle);
        }
        if (customUnlockTime.imageUrl == null) {
            sqLiteStatement.bindNull(11);
        } else {
            sqLiteStatement.bindString(11, customUnlockTime.imageUrl);
        }
        sqLiteStatement.bindLong(12, customUnlockTime.maxRetries);
        sqLiteStatement.bindLong(13, customUnlockTime.retryCount);
        sqLiteStatement.bindLong(14, customUnlockTime.priority);
    }
}
