/*
 * Implements DirectoryDao's batch insert by running DirectoryInsertionAdapter inside one Room
 * transaction on the generated AppDatabase_Impl, so a list of folders is written all or nothing.
 */
package app.dao;

import com.selvovan.room.AppDatabase_Impl;

import app.entity.MediaFolder;
import androidx.room.RoomDatabase;

import java.util.List;

public final class DirectoryDao_Impl implements DirectoryDao {
    public final AppDatabase_Impl database;
    public final DirectoryInsertionAdapter insertionAdapter;

    public DirectoryDao_Impl(AppDatabase_Impl database) {
        super();
        this.database = database;
        this.insertionAdapter = new DirectoryInsertionAdapter(database);

        new DirectoryDeletionAdapter(database);
        new DirectoryUpdateAdapter(database);
    }

    @Override
    public void insertAll(List<MediaFolder> entities) {
        RoomDatabase database = this.database;
        // Room fails fast here if a coroutine-based (suspending) transaction is active on this
        // thread.
        database.assertNotSuspendingTransaction();

        database.beginTransaction();
        try {
            insertionAdapter.insert(entities);
            // Without this mark, endTransaction rolls back; an exception from insert skips it, so
            // no folder from the list is kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
