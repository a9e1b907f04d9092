package app.db.dao;

/**
 * Removes every notification of the package bound to ?. A NULL argument matches no row.
 */
public final class NotificationDeleteByPkgStatement extends M2.t_2 {
    public NotificationDeleteByPkgStatement(M2.m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "delete from notification_info where appPkgName=?";
    }
}
