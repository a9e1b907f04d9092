/*
 * Room insertion adapter for media rows: createQuery lists 31 columns and bind fills the matching
 * 31 placeholders from a MediaEntity by position. Nullable strings and the boxed id go in as SQL
 * NULL when null, numbers are cast to long or bound as doubles, and the boolean isPrivate becomes
 * 1 or 0. MediaUpdateAdapter and MediaUpdateOrReplaceAdapter repeat the same binding order, so a
 * column change has to be made in all three.
 */
package app.dao;

import app.entity.MediaEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class MediaInsertionAdapter extends EntityInsertionAdapter {
    public MediaInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE drops any existing row that conflicts on a unique or primary key
        // before writing, so inserting an entity whose id already exists replaces that row. Unlike
        // the directories insert, id is not wrapped in nullif, so 0 is stored as 0.
        return "INSERT OR REPLACE INTO `media` (`id`,`filename`,`path`,`parentPath`,`lastModified`,`lastModifiedDay`,`takenTime`,`size`,`type`,`parentName`,`videoDuration`,`deleteTS`,`originalPath`,`folderId`,`folderName`,`typeName`,`lngValue`,`hasLocation`,`has_address`,`latValue`,`addressCity`,`addressCityId`,`isPrivate`,`extendValue`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        MediaEntity entity = (MediaEntity) item;
        // id is a boxed Long, so null is checked before unboxing to avoid a NullPointerException.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.longValue());
        }

        String str2 = entity.filename;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }

        String str3 = entity.path;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }

        String str4 = entity.parentPath;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }

        // lastModified is bound as a number, while lastModifiedDay below is a string or NULL.
        statement.bindLong(5, entity.lastModified);

        String str5 = entity.lastModifiedDay;
        if (str5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str5);
        }

        statement.bindLong(7, entity.takenTime);
        statement.bindLong(8, entity.size);

        statement.bindLong(9, (long) entity.type);

        String str6 = entity.parentName;
        if (str6 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str6);
        }

        statement.bindLong(11, entity.videoDuration);
        statement.bindLong(12, entity.deleteTS);

        String str7 = entity.originalPath;
        if (str7 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str7);
        }

        statement.bindLong(14, entity.folderId);

        String str8 = entity.folderName;
        if (str8 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str8);
        }

        String str9 = entity.typeName;
        if (str9 == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, str9);
        }

        // Coordinates are bound as doubles; hasLocation and hasAddress are cast to long, the
        // latter going into the column has_address.
        statement.bindDouble(17, entity.lngValue);
        statement.bindLong(18, (long) entity.hasLocation);
        statement.bindLong(19, (long) entity.hasAddress);
        statement.bindDouble(20, entity.latValue);

        String str10 = entity.addressCity;
        if (str10 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, str10);
        }

        statement.bindLong(22, entity.addressCityId);
        // A true isPrivate is stored as 1 and a false one as 0; DeletePrivateMediaQuery removes
        // the rows holding 0.
        statement.bindLong(23, entity.isPrivate ? 1 : 0);

        String str11 = entity.extendValue;
        if (str11 == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, str11);
        }

        String str12 = entity.otherValueStr;
        if (str12 == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, str12);
        }

        String str13 = entity.otherValueStr1;
        if (str13 == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, str13);
        }

        String str14 = entity.otherValueStr2;
        if (str14 == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, str14);
        }

        statement.bindLong(28, (long) entity.otherValueInt);
        statement.bindLong(29, (long) entity.otherValueInt1);
        statement.bindLong(30, (long) entity.otherValueInt2);
        // otherValueLong fills placeholder 31, the last column in the list.
        statement.bindLong(31, entity.otherValueLong);
    }
}
