package app.similar;

import M2.e_2;
import M2.m_2;

import Q2.f_2;

import app.entity.SimilarItem;

/**
 * Binds one SimilarItem to the insert-or-replace statement for the similar table.
 */
public final class SimilarInsertAdapter extends e_2 {
    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. OR REPLACE
        // overwrites a row with a clashing id instead of failing.
        return "INSERT OR REPLACE INTO `similar` (`id`,`path`,`keyPath`,`size`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public SimilarInsertAdapter(m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void d(f_2 supportSQLiteStatement, Object item) {
        // Bind indexes follow the column list in b(): index 1 is id, and so on through index 11
        // for otherValueLong. A null string field takes the s0 branch instead of r.
        SimilarItem similarItem = (SimilarItem) item;
        supportSQLiteStatement.T(1, similarItem.id);
        if (similarItem.path == null) {
            supportSQLiteStatement.s0(2);
        } else {
            supportSQLiteStatement.r(2, similarItem.path);
        }
        if (similarItem.keyPath == null) {
            supportSQLiteStatement.s0(3);
        } else {
            supportSQLiteStatement.r(3, similarItem.keyPath);
        }
        supportSQLiteStatement.T(4, similarItem.size);
        if (similarItem.otherValueStr == null) {
            supportSQLiteStatement.s0(5);
        } else {
            supportSQLiteStatement.r(5, similarItem.otherValueStr);
        }
        if (similarItem.otherValueStr1 == null) {
            supportSQLiteStatement.s0(6);
        } else {
            supportSQLiteStatement.r(6, similarItem.otherValueStr1);
        }
        if (similarItem.otherValueStr2 == null) {
            supportSQLiteStatement.s0(7);
        } else {
            supportSQLiteStatement.r(7, similarItem.otherValueStr2);
        }
        supportSQLiteStatement.T(8, similarItem.otherValueInt);
        supportSQLiteStatement.T(9, similarItem.otherValueInt1);
        supportSQLiteStatement.T(10, similarItem.otherValueInt2);
        supportSQLiteStatement.T(11, similarItem.otherValueLong);
    }
}
