/*
 * Shared statement whose SQL deletes every row of notification_info, with no arguments to bind.
 */
package app.db.dao;

public final class NotificationDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public NotificationDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from notification_info";
    }
}
