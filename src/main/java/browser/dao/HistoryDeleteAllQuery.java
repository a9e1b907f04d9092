package browser.dao;

import M2.m_2;
import M2.t_2;

public final class HistoryDeleteAllQuery extends t_2 {
    public HistoryDeleteAllQuery(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Clears the whole history in one statement, with no per-row condition.
        return "DELETE FROM browser_history";
    }
}
