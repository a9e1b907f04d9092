/*
 * Room database for custom unlock times, built once per process on first request and reached
 * through customUnlockTimeDao().
 */
package com.talvelor.bases.database.db;

import app.common.DatabaseFactory;

import androidx.room.RoomDatabase;

import android.content.Context;

import app.db.dao.UnlockTimeDao;

public abstract class CustomUnlockTimeDatabase extends RoomDatabase {

    public abstract UnlockTimeDao customUnlockTimeDao();

    public static CustomUnlockTimeDatabase instance;

    /**
     * Synchronized so concurrent first calls build only one instance; the application context
     * keeps the singleton from holding an activity.
     */
    public synchronized static CustomUnlockTimeDatabase getInstance(Context ctx) {
        if (instance == null) {
            RoomDatabase.Builder builder = DatabaseFactory.databaseBuilder(ctx.getApplicationContext(), CustomUnlockTimeDatabase.class, "custom_unlock_time.db");
            // Room would otherwise throw when queries run on the main thread.
            builder.allowMainThreadQueries();
            // A schema version change with no migration drops and recreates the tables, so stored
            // rows are lost.
            builder.fallbackToDestructiveMigration();
            instance = (CustomUnlockTimeDatabase) builder.build();
        }
        return instance;
    }
}
