package app.similar;

import M2.d_2;
import M2.m_2;

import Q2.f_2;

import app.entity.SimilarItem;

public final class SimilarUpdateAdapter extends d_2 {
    @Override
    public final String b() {
        // OR ABORT makes a constraint violation fail this statement. An item whose id matches no
        // row changes nothing.
        return "UPDATE OR ABORT `similar` SET `id` = ?,`path` = ?,`keyPath` = ?,`size` = ?,`otherValueStr` = ?,`otherValueStr1` = ?,`otherValueStr2` = ?,`otherValueInt` = ?,`otherValueInt1` = ?,`otherValueInt2` = ?,`otherValueLong` = ? WHERE `id` = ?";
    }

    public SimilarUpdateAdapter(m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void d(f_2 supportSQLiteStatement, Object item) {
        // Indexes 1 to 11 follow the SET list, in the same order as the insert adapter. Index 12
        // is the WHERE id, so id is bound twice and the row keeps its id.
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
        supportSQLiteStatement.T(12, similarItem.id);
    }
}
