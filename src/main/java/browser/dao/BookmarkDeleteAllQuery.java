package browser.dao;

import M2.m_2;
import M2.t_2;

public final class BookmarkDeleteAllQuery extends t_2 {
    public BookmarkDeleteAllQuery(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Clears every bookmark in one statement, with no per-row condition.
        return "DELETE FROM browser_bookmark";
    }
}
