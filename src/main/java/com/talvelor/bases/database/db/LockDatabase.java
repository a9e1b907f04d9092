/*
 * Room database holding the IntruderDao and AppInfoDao, built once per process on first call to
 * getInstance and shared after that.
 */
package com.talvelor.bases.database.db;

import app.common.DatabaseFactory;

import androidx.room.RoomDatabase;

import android.content.Context;

import app.db.dao.IntruderDao;
import app.db.dao.AppInfoDao;

public abstract class LockDatabase extends RoomDatabase {

    public abstract IntruderDao lockDao();

    public abstract AppInfoDao lockStateDao();

    public static LockDatabase instance;

    /**
     * Synchronized so concurrent first calls create one instance; the application context stops
     * the singleton from keeping an activity alive.
     */
    public static synchronized LockDatabase getInstance(Context ctx) {
        if (instance == null) {
            RoomDatabase.Builder builder = DatabaseFactory.databaseBuilder(ctx.getApplicationContext(), LockDatabase.class, "lock_app.db");
            // Without this, Room rejects queries made on the main thread with an exception.
            builder.allowMainThreadQueries();
            // On a schema version change with no migration, tables are dropped and rebuilt, losing
            // their rows.
            builder.fallbackToDestructiveMigration();
            instance = (LockDatabase) builder.build();
        }
        return instance;
    }

}
