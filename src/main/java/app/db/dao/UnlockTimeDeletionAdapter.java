/*
 * Supplies Room a shared statement that deletes the custom_unlock_time row whose id equals the
 * bound value.
 */
package app.db.dao;

public final class UnlockTimeDeletionAdapter extends androidx.room.SharedSQLiteStatement {
    public UnlockTimeDeletionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM custom_unlock_time WHERE id = ?";
    }
}
