package browser.dao;

import M2.m_2;
import M2.t_2;

public final class HistoryDeleteOldestQuery extends t_2 {
    public HistoryDeleteOldestQuery(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Removes every row that shares the smallest time, so possibly several. An empty table
        // loses nothing.
        return "DELETE FROM browser_history WHERE time = (SELECT time FROM browser_history ORDER BY time ASC LIMIT 1)";
    }
}
