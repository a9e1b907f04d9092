package com.talvelor.bases.database.db;

import app.common.DatabaseFactory;

import M2.m_2;

import android.content.Context;

import app.db.dao.ThemeDao;

public abstract class ThemeDatabase extends m_2 {


    public abstract ThemeDao themeDao();

    public static ThemeDatabase instance;

    /**
     * Lazily builds one shared instance, guarded by synchronized against concurrent first calls.
     */
    public static synchronized ThemeDatabase getInstance(Context ctx) {
        if (instance == null) {
            // The application context keeps the cached static instance from retaining an Activity.
            m_2.a_2 builder = DatabaseFactory.databaseBuilder(ctx.getApplicationContext(), ThemeDatabase.class, "app_theme.db");
            builder.j = true;
            builder.c();
            instance = (ThemeDatabase) builder.b();
        }
        return instance;
    }

}
