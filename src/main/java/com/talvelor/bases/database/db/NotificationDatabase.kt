/*
 * Keeps one NotificationDatabase per process. The first call to Provider.instance builds it under
 * a lock on the class and stores it in the volatile companion field. Later calls return that
 * stored object without locking, and getInstance() goes to the same place.
 */
package com.talvelor.bases.database.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.MainApplication
import app.db.dao.NotificationDao

/**
 * Room database stored in the file "lock_notification", reached through Provider.instance (getInstance() from Java and from the companion).
 */
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao?

    object Provider {
        @JvmStatic
        val instance: NotificationDatabase
            get() {
                // Reading the volatile field once into a local lets the fast path return without
                // taking the lock.
                var database: NotificationDatabase? =
                    Companion.instance
                if (database == null) {
                    synchronized(
                        NotificationDatabase::class
                    ) {
                        // Re-read under the lock, so a thread that lost the race reuses the
                        // database the winner built.
                        database =
                            Companion.instance
                        if (database == null) {
                            // Built from the application context, which must be set before the
                            // first call or the !! throws. Main-thread queries are allowed on this
                            // database.
                            database = Room.databaseBuilder(
                                MainApplication.appContext!!,
                                NotificationDatabase::class.java,
                                "lock_notification"
                            )
                                .allowMainThreadQueries()
                                .build()
                            Companion.instance = database
                        }
                    }
                }
                // Non-null here, because either the first read or the locked block assigned it.
                return database!!
            }
    }

    companion object {
        /**
         * Volatile, so a database stored under the lock is visible to the unlocked first read on
         * other threads.
         */
        @Volatile
        @JvmField
        var instance: NotificationDatabase? = null

        @JvmStatic
        fun getInstance(): NotificationDatabase = Provider.instance
    }
}
