package app.db.dao;

import app.icon.loader.IconUtils;
import app.db.entity.ThemeLockItem;

/**
 * Binds one ThemeLockItem into the 30 placeholders of the theme_info insert, strictly by position.
 */
public final class ThemeInsertionAdapter extends M2.e_2 {
    public ThemeInsertionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // INSERT OR REPLACE: a row that conflicts on a uniqueness constraint is removed and this
        // item written in its place.
        return "INSERT OR REPLACE INTO `theme_info` (`themeId`,`bgColor`,`themeType`,`thumb`,`bgImage`,`md5`,`size`,`isDownloaded`,`lastModified`,`groupName`,`isLight`,`isLocal`,`isVip`,`resDir`,`resFile`,`thumbPin`,`thumbPattern`,`patternEmojiNor`,`patternEmojiSel`,`patternPathWidth`,`patternPathColorNor`,`patternPathColorError`,`pinEmojiNor`,`pinEmojiSel`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(Q2.f_2 sqLiteStatement, Object o) {
        // Positions follow the column list in b(), not the field names: index fills themeId,
        // appName fills bgColor, fileType fills themeType, author fills thumb, and so on down the
        // list.
        ThemeLockItem themeInfo = (ThemeLockItem) o;
        sqLiteStatement.T(1, themeInfo.index);
        // Every text column gets an explicit NULL when its field is null.
        if (themeInfo.appName == null) {
            sqLiteStatement.s0(2);
        } else {
            sqLiteStatement.r(2, themeInfo.appName);
        }
        sqLiteStatement.T(3, themeInfo.fileType);
        if (themeInfo.author == null) {
            sqLiteStatement.s0(4);
        } else {
            sqLiteStatement.r(4, themeInfo.author);
        }
        if (themeInfo.configFileName == null) {
            sqLiteStatement.s0(5);
        } else {
            sqLiteStatement.r(5, themeInfo.configFileName);
        }
        if (themeInfo.description == null) {
            sqLiteStatement.s0(6);
        } else {
            sqLiteStatement.r(6, themeInfo.description);
        }
        if (themeInfo.iconUrl == null) {
            sqLiteStatement.s0(7);
        } else {
            sqLiteStatement.r(7, themeInfo.iconUrl);
        }
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true. isActive
        // lands in isDownloaded, the column getDownloadedThemes filters on.
        sqLiteStatement.T(8, themeInfo.isActive ? 1 : 0);
        // lastUpdated fills lastModified, the sort key of both queries.
        sqLiteStatement.T(9, themeInfo.lastUpdated);
        if (themeInfo.downloadUrl == null) {
            sqLiteStatement.s0(10);
        } else {
            sqLiteStatement.r(10, themeInfo.downloadUrl);
        }
        sqLiteStatement.T(11, themeInfo.isVerified ? 1 : 0);
        sqLiteStatement.T(12, themeInfo.isSelected ? 1 : 0);
        sqLiteStatement.T(13, themeInfo.isBuiltIn ? 1 : 0);
        if (themeInfo.folderName == null) {
            sqLiteStatement.s0(14);
        } else {
            sqLiteStatement.r(14, themeInfo.folderName);
        }
        if (themeInfo.previewUrl == null) {
            sqLiteStatement.s0(15);
        } else {
            sqLiteStatement.r(15, themeInfo.previewUrl);
        }
        if (themeInfo.thumbnailUrl == null) {
            sqLiteStatement.s0(16);
        } else {
            sqLiteStatement.r(16, themeInfo.thumbnailUrl);
        }
        if (themeInfo.shortDescription == null) {
            sqLiteStatement.s0(17);
        } else {
            sqLiteStatement.r(17, themeInfo.shortDescription);
        }
        if (themeInfo.previewFileName == null) {
            sqLiteStatement.s0(18);
        } else {
            sqLiteStatement.r(18, themeInfo.previewFileName);
        }
        if (themeInfo.thumbFileName == null) {
            sqLiteStatement.s0(19);
        } else {
            sqLiteStatement.r(19, themeInfo.thumbFileName);
        }
        sqLiteStatement.T(20, themeInfo.rating);
        if (themeInfo.categoryName == null) {
            sqLiteStatement.s0(21);
        } else {
            sqLiteStatement.r(21, themeInfo.categoryName);
        }
        if (themeInfo.tag == null) {
            sqLiteStatement.s0(22);
        } else {
            sqLiteStatement.r(22, themeInfo.tag);
        }
        // fileNames and tags are stored as the text toJsonArray returns; a null result stores
        // NULL.
        String objToString = IconUtils.toJsonArray(themeInfo.fileNames);
        if (objToString == null) {
            sqLiteStatement.s0(23);
        } else {
            sqLiteStatement.r(23, objToString);
        }
        String objToString2 = IconUtils.toJsonArray(themeInfo.tags);
        if (objToString2 == null) {
            sqLiteStatement.s0(24);
        } else {
            sqLiteStatement.r(24, objToString2);
        }
        if (themeInfo.bannerUrl == null) {
            sqLiteStatement.s0(25);
        } else {
            sqLiteStatement.r(25, themeInfo.bannerUrl);
        }
        if (themeInfo.colorHex == null) {
            sqLiteStatement.s0(26);
        } else {
            sqLiteStatement.r(26, themeInfo.colorHex);
        }
        if (themeInfo.title == null) {
            sqLiteStatement.s0(27);
        } else {
            sqLiteStatement.r(27, themeInfo.title);
        }
        // sortOrder, version and fileSize fill extendInt1 to extendInt3. A new column needs its
        // name, a placeholder and a binding at the same position.
        sqLiteStatement.T(28, themeInfo.sortOrder);
        sqLiteStatement.T(29, themeInfo.version);
        sqLiteStatement.T(30, themeInfo.fileSize);
    }
}
