/*
 * Comparator for sorting AppInfo lists by name, using the same rule as AppLabelComparator. The key
 * is rebuilt on every call and nothing is cached, so each comparison repeats the pinyin
 * conversion.
 */
package app.lock2;

import android.text.TextUtils;

import app.db.entity.AppInfo;
import download.db.DownloadRecords;
import pinyin.PinyinConverter;

import java.util.Comparator;

/**
 * Display name is the fake label if non-empty, else the app name. Chinese labels become pinyin
 * before comparing.
 */
public final class AppNameComparator implements Comparator {
    @Override
    public final int compare(Object x, Object y) {
        AppInfo appInfo1 = (AppInfo) x;
        AppInfo appInfo2 = (AppInfo) y;
        String str1 = TextUtils.isEmpty(appInfo1.fakeLabel) ?
                appInfo1.appName : appInfo1.fakeLabel;
        String str2 = TextUtils.isEmpty(appInfo2.fakeLabel) ?
                appInfo2.appName :appInfo2.fakeLabel;

        if (DownloadRecords.containsChinese(str1))
            str1 = PinyinConverter.toPinyin(str1);
        if (DownloadRecords.containsChinese(str2))
            str2 = PinyinConverter.toPinyin(str2);

        // "\\s*" strips every whitespace run before upper-casing, so " Mail" and "MAIL" return 0
        // and stay tied in a sort.
        return str1.replaceAll("\\s*", "").toUpperCase().compareTo(
                str2.replaceAll("\\s*", "").toUpperCase());
    }
}
