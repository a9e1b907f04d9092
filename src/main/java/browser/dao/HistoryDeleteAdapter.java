package browser.dao;

import M2.d_2;
import M2.m_2;

import Q2.f_2;

import model.HistoryItem;

public final class HistoryDeleteAdapter extends d_2 {
    public HistoryDeleteAdapter(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only the id is bound, so the entity's other fields need not match the stored row.
        return "DELETE FROM `browser_history` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        HistoryItem object = (HistoryItem) entity;
        statement.T(1, object.id);
    }
}
