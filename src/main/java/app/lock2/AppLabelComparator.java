/*
 * Orders AppInfo entries by display name, which is the fake label when non-empty and otherwise the
 * app name. Chinese text is converted to pinyin, all whitespace is removed and case is ignored by
 * upper-casing, so "my app" and "MyApp" compare equal.
 */
package app.lock2;

import android.text.TextUtils;

import app.db.entity.AppInfo;
import download.db.DownloadRecords;
import pinyin.PinyinConverter;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {
    @Override
    public final int compare(Object x, Object y) {
        AppInfo info1 = (AppInfo) x;
        AppInfo info2 = (AppInfo) y;
        String str1 = TextUtils.isEmpty(info1.fakeLabel) ? info1.appName : info1.fakeLabel;
        String str2 = TextUtils.isEmpty(info2.fakeLabel) ? info2.appName : info2.fakeLabel;

        if (DownloadRecords.containsChinese(str1))
            str1 = PinyinConverter.toPinyin(str1);
        if (DownloadRecords.containsChinese(str2))
            str2 = PinyinConverter.toPinyin(str2);

        return str1.replaceAll("\\s*", "").toUpperCase()
                .compareTo(str2.replaceAll("\\s*", "").toUpperCase());
    }
}
