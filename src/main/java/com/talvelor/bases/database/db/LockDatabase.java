package com.talvelor.bases.database.db;

import app.common.DatabaseFactory;

import M2.m_2;

import android.content.Context;

import app.db.dao.IntruderDao;
import app.db.dao.AppInfoDao;

public abstract class LockDatabase extends m_2 {

    public abstract IntruderDao lockDao();

    public abstract AppInfoDao lockStateDao();

    public static LockDatabase instance;

    /**
     * Lazily builds one shared instance. It is synchronized so that concurrent first calls can't
     * create a second one.
     */
    public static synchronized LockDatabase getInstance(Context ctx) {
        if (instance == null) {
            // The application context keeps the cached static instance from holding on to an
            // Activity.
            m_2.a_2 builder = DatabaseFactory.databaseBuilder(ctx.getApplicationContext(), LockDatabase.class, "lock_app.db");
            builder.j = true;
            builder.c();
            instance = (LockDatabase) builder.b();
        }
        return instance;
    }

}
