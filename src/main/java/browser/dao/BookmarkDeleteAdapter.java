package browser.dao;

import M2.d_2;
import M2.m_2;

import Q2.f_2;

import model.ListAdapter;

public final class BookmarkDeleteAdapter extends d_2 {
    public BookmarkDeleteAdapter(m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only the id is bound, so the entity's other fields need not match the stored row.
        return "DELETE FROM `browser_bookmark` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        ListAdapter object = (ListAdapter) entity;
        statement.T(1, object.id);
    }
}
