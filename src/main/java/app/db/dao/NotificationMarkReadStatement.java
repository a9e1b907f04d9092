/*
 * Shared statement setting isRead to 1 on unread notification_info rows of the package bound at
 * index 1.
 */
package app.db.dao;

public final class NotificationMarkReadStatement extends androidx.room.SharedSQLiteStatement {
    public NotificationMarkReadStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update notification_info set isRead=1 where appPkgName=? and isRead=0";
    }
}
