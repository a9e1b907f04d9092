/*
 * Room database that hands out one process-wide instance exposing the bookmark and history DAOs;
 * getInstance builds it on the first call under the class lock and returns that same object on
 * every later call.
 */
package com.talvelor.browser.database.db;

import app.common.DatabaseFactory;

import androidx.room.RoomDatabase;

import android.content.Context;

import browser.dao.BookmarkDao;
import browser.dao.HistoryDao;

public abstract class BrowserDatabase extends RoomDatabase {
    public abstract BookmarkDao getBookmarkDao();

    public abstract HistoryDao getHistoryDao();

    public static BrowserDatabase instance;

    public static synchronized BrowserDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = DatabaseFactory.databaseBuilder(context.getApplicationContext(),
                    BrowserDatabase.class, "lock_browser.db");
            builder.allowMainThreadQueries();
            // If the schema version changes without a matching migration, the tables are dropped
            // and recreated, so stored rows are lost.
            builder.fallbackToDestructiveMigration();
            instance = (BrowserDatabase) builder.build();
        }
        return instance;
    }
}
