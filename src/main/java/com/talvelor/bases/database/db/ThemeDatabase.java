/*
 * Room database exposing ThemeDao, built lazily once per process and then reused by every caller
 * of getInstance.
 */
package com.talvelor.bases.database.db;

import app.common.DatabaseFactory;

import androidx.room.RoomDatabase;

import android.content.Context;

import app.db.dao.ThemeDao;

public abstract class ThemeDatabase extends RoomDatabase {


    public abstract ThemeDao themeDao();

    public static ThemeDatabase instance;

    /**
     * Synchronized so parallel first calls build one instance; the application context keeps an
     * activity from being retained.
     */
    public static synchronized ThemeDatabase getInstance(Context ctx) {
        if (instance == null) {
            RoomDatabase.Builder builder = DatabaseFactory.databaseBuilder(ctx.getApplicationContext(), ThemeDatabase.class, "app_theme.db");
            // Lets queries run on the main thread, which Room otherwise refuses.
            builder.allowMainThreadQueries();
            // A version bump without a migration wipes and recreates the tables.
            builder.fallbackToDestructiveMigration();
            instance = (ThemeDatabase) builder.build();
        }
        return instance;
    }

}
