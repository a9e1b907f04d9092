/*
 * Lazily builds one process-wide Room database named "lock3_vault" and exposes the three DAOs,
 * including the folder and media DAOs the import services write through.
 */
package com.selvovan.room;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.DirectoryDao;
import app.dao.MediaDao;
import app.dao.RecordDao;

import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    /**
     * Double-checked locking: the volatile field makes a built instance visible to the unlocked
     * first check, and the second check inside the lock stops two racing threads from each
     * building a database.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, AppDatabase.class, "lock3_vault")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract DirectoryDao getDirectoryDao();

    public abstract MediaDao getMediumDao();

    public abstract RecordDao getReserveDao();

}
