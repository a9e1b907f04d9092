package app.db.dao;

import app.db.entity.NotificationEntity;

import java.util.ArrayList;

/**
 * Data access for the hidden notifications kept in notification_info.
 */
public interface NotificationDao {
    Long insert(NotificationEntity item);

    void deleteByKey(String key);

    void deleteByPackage(String appPkg);

    void deleteAll();

    ArrayList getByPackage(String appPkg);

    ArrayList getAllNotifications();

    ArrayList getUnreadNotifications();

    int countUnread(String appPkg);
}
