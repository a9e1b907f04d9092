package browser.dao;

import M2.d_2;
import M2.m_2;

import Q2.f_2;

import model.ListAdapter;

/**
 * @noinspection all
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkUpdateAdapter extends d_2 {
    public BookmarkUpdateAdapter(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Parameters 1 to 11 set every column and 12 picks the row by id. OR REPLACE lets the
        // write overwrite a row it would clash with on a unique column.
        return "UPDATE OR REPLACE `browser_bookmark` SET `id` = ?,`url` = ?,`title` = ?,`time` = ?,`extendStr1` = ?,`extendStr2` = ?,`extendStr3` = ?,`extendInt1` = ?,`extendInt2` = ?,`extendInt3` = ?,`extendLong1` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        ListAdapter object = (ListAdapter) entity;
        statement.T(1, object.id);
        String string = object.url;
        if (string == null) {
            statement.s0(2);
        } else {
            statement.r(2, string);
        }
        String string2 = object.title;
        if (string2 == null) {
            statement.s0(3);
        } else {
            statement.r(3, string2);
        }
        statement.T(4, object.time);
        String string3 = object.extendStr1;
        if (string3 == null) {
            statement.s0(5);
        } else {
            statement.r(5, string3);
        }
        String string4 = object.extendStr2;
        if (string4 == null) {
            statement.s0(6);
        } else {
            statement.r(6, string4);
        }
        String string5 = object.extendStr3;
        if (string5 == null) {
            statement.s0(7);
        } else {
            statement.r(7, string5);
        }
        statement.T(8, object.extendInt1);
        statement.T(9, object.extendInt2);
        statement.T(10, object.extendInt3);
        statement.T(11, object.extendLong1);
        // The same id is bound twice, so the row keeps its key. An entity whose id is not stored
        // changes nothing.
        statement.T(12, object.id);
    }
}
