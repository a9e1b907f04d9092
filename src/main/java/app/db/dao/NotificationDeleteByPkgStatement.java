/*
 * Shared statement deleting the notification_info rows whose appPkgName equals the one argument
 * bound at index 1.
 */
package app.db.dao;

public final class NotificationDeleteByPkgStatement extends androidx.room.SharedSQLiteStatement {
    public NotificationDeleteByPkgStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from notification_info where appPkgName=?";
    }
}
