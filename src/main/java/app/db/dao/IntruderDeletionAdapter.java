/*
 * Supplies Room a shared statement that deletes the intruder row whose filePath equals the single
 * bound parameter.
 */
package app.db.dao;

public final class IntruderDeletionAdapter extends androidx.room.SharedSQLiteStatement {
    public IntruderDeletionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM lock_intruder_info WHERE filePath = ?";
    }
}
