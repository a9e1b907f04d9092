package app.db.dao;

import app.db.entity.IntruderInfo;

public final class IntruderInsertionAdapter extends M2.e_2 {
    public IntruderInsertionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `lock_intruder_info` (`id`,`packageName`,`filePath`,`checked`,`timestamp`,`extendInt1`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(Q2.f_2 sqLiteStatement, Object o) {
        IntruderInfo intruderInfo = (IntruderInfo) o;
        // intruderId is the value nullif tests against 0.
        sqLiteStatement.T(1, intruderInfo.intruderId);
        if (intruderInfo.packageName == null) {
            sqLiteStatement.s0(2);
        } else {
            sqLiteStatement.r(2, intruderInfo.packageName);
        }
        if (intruderInfo.filePath == null) {
            sqLiteStatement.s0(3);
        } else {
            sqLiteStatement.r(3, intruderInfo.filePath);
        }
        // isChecked is stored as 1 or 0 in checked.
        sqLiteStatement.T(4, intruderInfo.isChecked ? 1 : 0);
        sqLiteStatement.T(5, intruderInfo.timestamp);
        // failedAttempts fills extendInt1, the column IntruderOldDeletion matches against 1.
        sqLiteStatement.T(6, intruderInfo.failedAttempts);
        // wallpaperPath, screenshotPath and deviceModel fill extendStr1 to extendStr3. Positions
        // follow b(), not the field names.
        if (intruderInfo.wallpaperPath == null) {
            sqLiteStatement.s0(7);
        } else {
            sqLiteStatement.r(7, intruderInfo.wallpaperPath);
        }
        if (intruderInfo.screenshotPath == null) {
            sqLiteStatement.s0(8);
        } else {
            sqLiteStatement.r(8, intruderInfo.screenshotPath);
        }
        if (intruderInfo.deviceModel == null) {
            sqLiteStatement.s0(9);
        } else {
            sqLiteStatement.r(9, intruderInfo.deviceModel);
        }
        // width and height fill extendInt2 and extendInt3, after the text columns.
        sqLiteStatement.T(10, intruderInfo.width);
        sqLiteStatement.T(11, intruderInfo.height);
    }
}
