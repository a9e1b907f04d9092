package app.db.dao;

import app.db.entity.NotificationEntity;

/**
 * Writes notification_info rows with INSERT OR REPLACE. A row that clashes with an existing key
 * replaces it instead of failing.
 */
public final class NotificationInsertAdapter extends M2.e_2 {
    public NotificationInsertAdapter(M2.m_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `notification_info` (`notifyId`,`appPkgName`,`title`,`subTitle`,`content`,`notiAt`,`sender`,`isRead`,`isLargeIcon`,`picturePath`,`avatarPath`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Bind indexes 1 to 17 follow the column list in b() one to one. Adding or moving a column
     * means renumbering both.
     */
    @Override
    public final void d(Q2.f_2 statement, Object entity) {
        NotificationEntity value = (NotificationEntity) entity;
        // Nullable fields bind SQL NULL when unset. notifyId and notiAt go through the integer
        // binder T.
        if (value.notifyId == null) {
            statement.s0(1);
        } else {
            statement.T(1, value.notifyId);
        }

        if (value.appPkgName == null) {
            statement.s0(2);
        } else {
            statement.r(2, value.appPkgName);
        }

        if (value.title == null) {
            statement.s0(3);
        } else {
            statement.r(3, value.title);
        }

        if (value.subTitle == null) {
            statement.s0(4);
        } else {
            statement.r(4, value.subTitle);
        }

        if (value.content == null) {
            statement.s0(5);
        } else {
            statement.r(5, value.content);
        }

        if (value.notiAt == null) {
            statement.s0(6);
        } else {
            statement.T(6, value.notiAt);
        }

        if (value.sender == null) {
            statement.s0(7);
        } else {
            statement.r(7, value.sender);
        }

        // Booleans are stored as 1 or 0.
        statement.T(8, value.isRead ? 1L : 0L);
        statement.T(9, value.isLargeIcon ? 1L : 0L);

        if (value.picturePath == null) {
            statement.s0(10);
        } else {
            statement.r(10, value.picturePath);
        }

        if (value.avatarPath == null) {
            statement.s0(11);
        } else {
            statement.r(11, value.avatarPath);
        }

        if (value.extendStr1 == null) {
            statement.s0(12);
        } else {
            statement.r(12, value.extendStr1);
        }

        if (value.extendStr2 == null) {
            statement.s0(13);
        } else {
            statement.r(13, value.extendStr2);
        }

        if (value.extendStr3 == null) {
            statement.s0(14);
        } else {
            statement.r(14, value.extendStr3);
        }

        // The int fields are widened to long for the binder. They cannot be null, so there is no
        // NULL branch.
        statement.T(15, (long) value.extendInt1);

        statement.T(16, (long) value.extendInt2);

        statement.T(17, (long) value.extendInt3);

    }
}
