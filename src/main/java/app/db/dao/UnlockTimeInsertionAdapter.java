package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.LayoutConfig;

public final class UnlockTimeInsertionAdapter extends M2.e_2 {
    public UnlockTimeInsertionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `custom_unlock_time` (`id`,`startTime`,`endTime`,`onceDayTime`,`week`,`unlockApps`,`isEnable`,`lastModifyTime`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(Q2.f_2 sqLiteStatement, Object o) {
        LayoutConfig customUnlockTime = (LayoutConfig) o;
        // startTime fills parameter 1, the id slot, so it is the value nullif compares with 0.
        sqLiteStatement.T(1, customUnlockTime.startTime);
        // Positions follow the column list: maxWidth fills startTime, maxHeight fills endTime,
        // elapsed fills onceDayTime and count fills week.
        sqLiteStatement.T(2, customUnlockTime.maxWidth);
        sqLiteStatement.T(3, customUnlockTime.maxHeight);
        sqLiteStatement.T(4, customUnlockTime.elapsed);
        sqLiteStatement.T(5, customUnlockTime.count);
        // tags are stored in unlockApps as the text toJsonArray returns; a null result stores
        // NULL.
        String objToString = IconUtils.toJsonArray(customUnlockTime.tags);
        if (objToString == null) {
            sqLiteStatement.s0(6);
        } else {
            sqLiteStatement.r(6, objToString);
        }
        // enabled is stored as 1 or 0 in isEnable, and duration fills lastModifyTime.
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
        // maxRetries, retryCount and priority fill extendInt1 to extendInt3.
        sqLiteStatement.T(12, customUnlockTime.maxRetries);
        sqLiteStatement.T(13, customUnlockTime.retryCount);
        sqLiteStatement.T(14, customUnlockTime.priority);
    }
}
