/*
 * Turns one ThemeLockItem into a theme_info row for Room's insertion adapter. createQuery lists
 * thirty columns with matching placeholders. bind fills each position from the field that the
 * ThemeDaoImpl readers load from the same column, so a stored item reads back with the same
 * values. Strings are bound as NULL when absent, booleans as 1 or 0, and the two list fields as
 * JSON array text.
 */
package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.ThemeLockItem;

public final class ThemeInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public ThemeInsertionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Unlike the intruder insert, themeId has no nullif, so the caller's index is stored as
        // given, including 0. OR REPLACE overwrites any row that conflicts on a key or unique
        // column.
        return "INSERT OR REPLACE INTO `theme_info` (`themeId`,`bgColor`,`themeType`,`thumb`,`bgImage`,`md5`,`size`,`isDownloaded`,`lastModified`,`groupName`,`isLight`,`isLocal`,`isVip`,`resDir`,`resFile`,`thumbPin`,`thumbPattern`,`patternEmojiNor`,`patternEmojiSel`,`patternPathWidth`,`patternPathColorNor`,`patternPathColorError`,`pinEmojiNor`,`pinEmojiSel`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement, Object o) {
        // Placeholder numbers below must follow the column list exactly, so inserting a column
        // means renumbering every later bind.
        ThemeLockItem themeInfo = (ThemeLockItem) o;
        // index fills themeId, the column that deleteTheme matches on.
        sqLiteStatement.bindLong(1, themeInfo.index);
        // A null string binds SQL NULL, which the readers turn back into null through their isNull
        // checks.
        if (themeInfo.appName == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, themeInfo.appName);
        }
        // fileType fills themeType, so getThemesOfTypeOne returns items saved with fileType 1.
        sqLiteStatement.bindLong(3, themeInfo.fileType);
        if (themeInfo.author == null) {
            sqLiteStatement.bindNull(4);
        } else {
            sqLiteStatement.bindString(4, themeInfo.author);
        }
        if (themeInfo.configFileName == null) {
            sqLiteStatement.bindNull(5);
        } else {
            sqLiteStatement.bindString(5, themeInfo.configFileName);
        }
        if (themeInfo.description == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, themeInfo.description);
        }
        if (themeInfo.iconUrl == null) {
            sqLiteStatement.bindNull(7);
        } else {
            sqLiteStatement.bindString(7, themeInfo.iconUrl);
        }
        // isActive is written to isDownloaded, so only items saved with isActive true appear in
        // getDownloadedThemes.
        sqLiteStatement.bindLong(8, themeInfo.isActive ? 1 : 0);
        // lastUpdated fills lastModified, the column both readers sort on in descending order.
        sqLiteStatement.bindLong(9, themeInfo.lastUpdated);
        if (themeInfo.downloadUrl == null) {
            sqLiteStatement.bindNull(10);
        } else {
            sqLiteStatement.bindString(10, themeInfo.downloadUrl);
        }
        sqLiteStatement.bindLong(11, themeInfo.isVerified ? 1 : 0);
        sqLiteStatement.bindLong(12, themeInfo.isSelected ? 1 : 0);
        sqLiteStatement.bindLong(13, themeInfo.isBuiltIn ? 1 : 0);
        if (themeInfo.folderName == null) {
            sqLiteStatement.bindNull(14);
        } else {
            sqLiteStatement.bindString(14, themeInfo.folderName);
        }
        if (themeInfo.previewUrl == null) {
            sqLiteStatement.bindNull(15);
        } else {
            sqLiteStatement.bindString(15, themeInfo.previewUrl);
        }
        if (themeInfo.thumbnailUrl == null) {
            sqLiteStatement.bindNull(16);
        } else {
            sqLiteStatement.bindString(16, themeInfo.thumbnailUrl);
        }
        if (themeInfo.shortDescription == null) {
            sqLiteStatement.bindNull(17);
        } else {
            sqLiteStatement.bindString(17, themeInfo.shortDescription);
        }
        if (themeInfo.previewFileName == null) {
            sqLiteStatement.bindNull(18);
        } else {
            sqLiteStatement.bindString(18, themeInfo.previewFileName);
        }
        if (themeInfo.thumbFileName == null) {
            sqLiteStatement.bindNull(19);
        } else {
            sqLiteStatement.bindString(19, themeInfo.thumbFileName);
        }
        sqLiteStatement.bindLong(20, themeInfo.rating);
        if (themeInfo.categoryName == null) {
            sqLiteStatement.bindNull(21);
        } else {
            sqLiteStatement.bindString(21, themeInfo.categoryName);
        }
        if (themeInfo.tag == null) {
            sqLiteStatement.bindNull(22);
        } else {
            sqLiteStatement.bindString(22, themeInfo.tag);
        }
        // fileNames is serialised to JSON array text for pinEmojiNor, and a null result from
        // toJsonArray is stored as NULL.
        String objToString = IconUtils.toJsonArray(themeInfo.fileNames);
        if (objToString == null) {
            sqLiteStatement.bindNull(23);
        } else {
            sqLiteStatement.bindString(23, objToString);
        }
        // tags is handled the same way and stored in pinEmojiSel.
        String objToString2 = IconUtils.toJsonArray(themeInfo.tags);
        if (objToString2 == null) {
            sqLiteStatement.bindNull(24);
        } else {
            sqLiteStatement.bindString(24, objToString2);
        }
        if (themeInfo.bannerUrl == null) {
            sqLiteStatement.bindNull(25);
        } else {
            sqLiteStatement.bindString(25, themeInfo.bannerUrl);
        }
        if (themeInfo.colorHex == null) {
            sqLiteStatement.bindNull(26);
        } else {
            sqLiteStatement.bindString(26, themeInfo.colorHex);
        }
        if (themeInfo.title == null) {
            sqLiteStatement.bindNull(27);
        } else {
            sqLiteStatement.bindString(27, themeInfo.title);
        }
        // The last three ints fill extendInt1 to extendInt3, and the readers load sortOrder,
        // version and fileSize back from those same columns.
        sqLiteStatement.bindLong(28, themeInfo.sortOrder);
        sqLiteStatement.bindLong(29, themeInfo.version);
        sqLiteStatement.bindLong(30, themeInfo.fileSize);
    }
}
