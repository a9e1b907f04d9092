package app.db.dao;

/**
 * Marks only the unread rows of one package as read. The single ? is that package name.
 */
public final class NotificationMarkReadStatement extends M2.t_2 {
    public NotificationMarkReadStatement(M2.m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "update notification_info set isRead=1 where appPkgName=? and isRead=0";
    }
}
