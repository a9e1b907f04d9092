/*
 * Supplies Room a shared SQL statement that sets the checked flag on the intruder row matching a
 * bound file path.
 */
package app.db.dao;

public final class IntruderCheckedUpdate extends androidx.room.SharedSQLiteStatement {
    public IntruderCheckedUpdate(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE lock_intruder_info SET checked = ? WHERE filePath = ?";
    }
}
