package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.LayoutConfig;

public final class UnlockTimeUpdateAdapter extends M2.d_2 {
    public UnlockTimeUpdateAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // UPDATE OR REPLACE: if the new values clash with another row's uniqueness constraint,
        // that other row is removed first.
        return "UPDATE OR REPLACE `custom_unlock_time` SET `id` = ?,`startTime` = ?,`endTime` = ?,`onceDayTime` = ?,`week` = ?,`unlockApps` = ?,`isEnable` = ?,`lastModifyTime` = ?,`extendStr1` = ?,`extendStr2` = ?,`extendStr3` = ?,`extendInt1` = ?,`extendInt2` = ?,`extendInt3` = ? WHERE `id` = ?";
    }

    @Override
    public void d(Q2.f_2 sqLiteStatement, Object o) {
        LayoutConfig customUnlockTime = (LayoutConfig) o;
        // Positions 1 to 14 bind exactly as in the insert adapter, so a column change must be made
        // in both classes.
        sqLiteStatement.T(1, customUnlockTime.startTime);
        sqLiteStatement.T(2, customUnlockTime.maxWidth);
        sqLiteStatement.T(3, customUnlockTime.maxHeight);
        sqLiteStatement.T(4, customUnlockTime.elapsed);
        sqLiteStatement.T(5, customUnlockTime.count);
        String objToString = IconUtils.toJsonArray(customUnlockTime.tags);
        if (objToString == null) {
            sqLiteStatement.s0(6);
        } else {
            sqLiteStatement.r(6, objToString);
        }
        sqLiteStatement.T(7, customUnlockTime.enabled ? 1 : 0);
        sqLiteStatement.T(8, customUnlockTime.duration);
        if (customUnlockTime.title == null) {
            sqLiteStatement.s0(9);
        } else {
            sqLiteStatement.r(9, customUnlockTime.title);
        }
        if (customUnlockTime.subtitle == null) {
            sqLiteStatement.s0(10);
        } else {
            sqLiteStatement.r(10, customUnlockTime.subtitle);
        }
        if (customUnlockTime.imageUrl == null) {
            sqLiteStatement.s0(11);
        } else {
            sqLiteStatement.r(11, customUnlockTime.imageUrl);
        }
        sqLiteStatement.T(12, customUnlockTime.maxRetries);
        sqLiteStatement.T(13, customUnlockTime.retryCount);
        sqLiteStatement.T(14, customUnlockTime.priority);
        // The WHERE key is startTime, the same value written to id at position 1, so a matched row
        // keeps its id. A startTime matching no id updates nothing.
        sqLiteStatement.T(15, customUnlockTime.startTime);
    }
}
