/*
 * Rewrites an existing custom_unlock_time row from a LayoutConfig for Room's update adapter. The
 * SET list and its first fourteen placeholders are bound exactly as in UnlockTimeInsertionAdapter,
 * and placeholder fifteen selects the row to change.
 */
package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.LayoutConfig;

public final class UnlockTimeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UnlockTimeUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE lets the update remove any other row it would collide with on a unique column
        // instead of failing. If no row has the WHERE id, nothing changes.
        return "UPDATE OR REPLACE `custom_unlock_time` SET `id` = ?,`startTime` = ?,`endTime` = ?,`onceDayTime` = ?,`week` = ?,`unlockApps` = ?,`isEnable` = ?,`lastModifyTime` = ?,`extendStr1` = ?,`extendStr2` = ?,`extendStr3` = ?,`extendInt1` = ?,`extendInt2` = ?,`extendInt3` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement, Object o) {
        LayoutConfig customUnlockTime = (LayoutConfig) o;
        // id is set from startTime, the same value bound to the WHERE clause at position 15, so
        // the row keeps its id; for example, startTime 42 rewrites row 42 in place.
        sqLiteStatement.bindLong(1, customUnlockTime.startTime);
        sqLiteStatement.bindLong(2, customUnlockTime.maxWidth);
        sqLiteStatement.bindLong(3, customUnlockTime.maxHeight);
        sqLiteStatement.bindLong(4, customUnlockTime.elapsed);
        sqLiteStatement.bindLong(5, customUnlockTime.count);
        // As on insert, tags becomes JSON array text in unlockApps, or NULL.
        String objToString = IconUtils.toJsonArray(customUnlockTime.tags);
        if (objToString == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, objToString);
        }
        sqLiteStatement.bindLong(7, customUnlockTime.enabled ? 1 : 0);
        sqLiteStatement.bindLong(8, customUnlockTime.duration);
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
        // Position 15 is the WHERE id value. It must equal the key used when the row was inserted,
        // or the update finds no row.
        sqLiteStatement.bindLong(15, customUnlockTime.startTime);
    }
}
