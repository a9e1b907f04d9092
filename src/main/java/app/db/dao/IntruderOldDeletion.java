/*
 * Supplies Room a shared statement that deletes intruder rows whose extendInt1 is 1 and whose
 * timestamp is at or before the bound time.
 */
package app.db.dao;

public final class IntruderOldDeletion extends androidx.room.SharedSQLiteStatement {
    public IntruderOldDeletion(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM lock_intruder_info WHERE extendInt1 = 1 AND timestamp <= ?";
    }
}
