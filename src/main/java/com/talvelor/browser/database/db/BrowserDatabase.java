package com.talvelor.browser.database.db;

import app.common.DatabaseFactory;

import M2.m_2;

import android.content.Context;

import browser.dao.BookmarkDao;
import browser.dao.HistoryDao;

public abstract class BrowserDatabase extends m_2 {
    public abstract BookmarkDao getBookmarkDao();

    public abstract HistoryDao getHistoryDao();

    public static BrowserDatabase instance;

    /**
     * Synchronized so concurrent first calls build only one instance; the application context
     * keeps this static instance from holding an activity.
     */
    public static synchronized BrowserDatabase getInstance(Context context) {
        if (instance == null) {
            m_2.a_2 builder = DatabaseFactory.databaseBuilder(context.getApplicationContext(),
                    BrowserDatabase.class, "lock_browser.db");
            builder.j = true;
            builder.c();
            instance = (BrowserDatabase) builder.b();
        }
        return instance;
    }
}
