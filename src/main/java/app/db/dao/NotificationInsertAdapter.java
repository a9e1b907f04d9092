/*
 * Writes NotificationEntity objects into notification_info with INSERT OR REPLACE, so a new row
 * whose key or unique column clashes with an existing one replaces it. Room calls createQuery for
 * the SQL and bind for each entity; bind fills the seventeen placeholders in the same order as the
 * column list, nullable fields as NULL and booleans as 1 or 0.
 */
package app.db.dao;

import app.db.entity.NotificationEntity;

public final class NotificationInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public NotificationInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `notification_info` (`notifyId`,`appPkgName`,`title`,`subTitle`,`content`,`notiAt`,`sender`,`isRead`,`isLargeIcon`,`picturePath`,`avatarPath`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for anything but a NotificationEntity.
        NotificationEntity value = (NotificationEntity) entity;
        // notifyId is a boxed number, so null binds NULL rather than failing on unboxing.
        if (value.notifyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.notifyId);
        }

        if (value.appPkgName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.appPkgName);
        }

        if (value.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.title);
        }

        if (value.subTitle == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.subTitle);
        }

        if (value.content == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.content);
        }

        // notiAt is nullable too and goes in as a long when set.
        if (value.notiAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, value.notiAt);
        }

        if (value.sender == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.sender);
        }

        // isRead and isLargeIcon have no null case: true becomes 1 and false 0, matching the
        // isRead=1 and isRead=0 tests in NotificationMarkReadStatement.
        statement.bindLong(8, value.isRead ? 1L : 0L);
        statement.bindLong(9, value.isLargeIcon ? 1L : 0L);

        if (value.picturePath == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.picturePath);
        }

        if (value.avatarPath == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.avatarPath);
        }

        if (value.extendStr1 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.extendStr1);
        }

        if (value.extendStr2 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.extendStr2);
        }

        if (value.extendStr3 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.extendStr3);
        }

        // The three int fields are widened to long and always bound, so an unset field stores 0
        // rather than NULL.
        statement.bindLong(15, (long) value.extendInt1);

        statement.bindLong(16, (long) value.extendInt2);

        statement.bindLong(17, (long) value.extendInt3);

    }
}
