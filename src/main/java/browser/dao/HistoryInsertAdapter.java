package browser.dao;

import M2.e_2;
import M2.m_2;

import Q2.f_2;

import model.HistoryItem;

/**
 * @noinspection all
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryInsertAdapter extends e_2 {
    public HistoryInsertAdapter(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif writes an id of 0 as NULL, so 0 is never stored as a key. Any other id is kept,
        // and OR REPLACE then overwrites the row that already holds it.
        return "INSERT OR REPLACE INTO `browser_history` (`id`,`url`,`title`,`time`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`,`extendLong1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        // Parameter numbers follow the column list above: 1 is id and 11 is extendLong1. Null
        // strings are bound as NULL.
        HistoryItem object = (HistoryItem) entity;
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
    }
}
