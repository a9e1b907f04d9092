/*
 * Sorts AppInfo lists with locked apps first, then by display name within each group. The display
 * name is the fake label if non-empty, else the app name; Chinese is converted to pinyin, and
 * whitespace and case are ignored.
 */
package app.lock2;

import android.text.TextUtils;

import app.db.entity.AppInfo;
import download.db.DownloadRecords;
import pinyin.PinyinConverter;

import java.util.Comparator;

public final class AppTypeComparator implements Comparator {
    @Override
    public final int compare(Object x, Object y) {
        AppInfo appInfo1 = (AppInfo) x;
        AppInfo appInfo2 = (AppInfo) y;
        // "A" sorts before "B", which puts locked apps first.
        String pin1 = appInfo1.isLocked ? "A" : "B";
        String pin2 = appInfo2.isLocked ? "A" : "B";
        int result = pin1.compareTo(pin2);

        // The name decides only when both apps share the locked state. For example, a locked
        // "Zoom" still comes before an unlocked "Alarm", because the "A" versus "B" comparison
        // wins first.
        if (result == 0) {
            String str1 = TextUtils.isEmpty(appInfo1.fakeLabel) ?
                    appInfo1.appName : appInfo1.fakeLabel;
            String str2 = TextUtils.isEmpty(appInfo2.fakeLabel) ?
                    appInfo2.appName : appInfo2.fakeLabel;

            if (DownloadRecords.containsChinese(str1))
                str1 = PinyinConverter.toPinyin(str1);
            if (DownloadRecords.containsChinese(str2))
                str2 = PinyinConverter.toPinyin(str2);
            return str1.replaceAll("\\s*", "").toUpperCase()
                    .compareTo(str2.replaceAll("\\s*", "").toUpperCase());
        } else
            return result;
    }
}
