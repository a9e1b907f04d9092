package app.db.dao;

/**
 * No WHERE clause, so this clears every notification row.
 */
public final class NotificationDeleteAllStatement extends M2.t_2 {
    public NotificationDeleteAllStatement(M2.m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "delete from notification_info";
    }
}
