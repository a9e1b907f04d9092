/*
 * Orders AppInfo entries by the index that owner.getHotIndex maps their package names to, lower
 * index first, with unindexed apps last. Ties between indexed apps are broken by the raw display
 * name. getHotIndex is called for every comparison, so whatever map it returns at that moment
 * decides the order.
 */
package app.lock2;

import android.text.TextUtils;

import app.db.entity.AppInfo;
import download.db.DownloadRecords;
import pinyin.PinyinConverter;

import java.util.Comparator;

public final class CategoryNameComparator implements Comparator {
    public final LockManager owner;

    public CategoryNameComparator(LockManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object x, Object y) {
        AppInfo appInfo1 = (AppInfo) x;
        AppInfo appInfo2 = (AppInfo) y;
        // The casts expect Integer values. A package missing from the map gives null and takes the
        // unindexed branch below.
        Integer appIndex1 = (Integer) owner.getHotIndex().get(appInfo1.packageName);
        Integer appIndex2 = (Integer) owner.getHotIndex().get(appInfo2.packageName);

        // Apps without an index come after indexed apps and are ordered by name among themselves,
        // with pinyin for Chinese labels.
        if ((appIndex1 == null) || (appIndex2 == null))
            return ((appIndex1 == null) && (appIndex2 == null)) ? compareAppName(appInfo1, appInfo2)
                    : ((appIndex1 == null) ? 1 : -1);

        // Indexes 2 and 5 return -1. Equal indexes, such as both 3, fall through to the name
        // comparison.
        if (appIndex1 < appIndex2)
            return -1;
        else if (appIndex1 > appIndex2)
            return 1;
        else {
            // same category: labels are compared as they are, without pinyin conversion
            String str1 = TextUtils.isEmpty(appInfo1.fakeLabel) ?
                    appInfo1.appName : appInfo1.fakeLabel;
            String str2 = TextUtils.isEmpty(appInfo2.fakeLabel) ?
                    appInfo2.appName : appInfo2.fakeLabel;
            return str1.replaceAll("\\s*", "").toUpperCase().compareTo(
                    str2.replaceAll("\\s*", "").toUpperCase());
        }
    }

    /**
     * This name tie-break is used only when neither app has an index. It applies pinyin
     * conversion, then whitespace removal and upper-casing, like the other comparators.
     */
    private int compareAppName(AppInfo info1, AppInfo info2) {
        String str1 = TextUtils.isEmpty(info1.fakeLabel) ?
                info1.appName : info1.fakeLabel;
        String str2 = TextUtils.isEmpty(info2.fakeLabel) ?
                info2.appName : info2.fakeLabel;

        if (DownloadRecords.containsChinese(str1))
            str1 = PinyinConverter.toPinyin(str1);
        if (DownloadRecords.containsChinese(str2))
            str2 = PinyinConverter.toPinyin(str2);

        return str1.replaceAll("\\s*", "").toUpperCase().compareTo(
                str2.replaceAll("\\s*", "").toUpperCase());
    }
}
