/*
 * Formats timestamps as short relative labels and, as a batch callback, hands each received key
 * list to the history DAO's countByKeys. formatRelativeDate maps a millisecond time to today,
 * yesterday, or a localized month name and day. The year is added only when it differs from the
 * current one.
 */
package app.callback;

import applock.lockapps.fingerprint.password.applocker.R;

import app.batch.DeleteCallback;
import app.locale.LocaleHelper;
import app.media.MediaLibrary;
import app.util4.ResourceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PrivateSupport implements DeleteCallback {

    public static final PrivateSupport INSTANCE = new PrivateSupport();
    public static String formatRelativeDate(long time) {
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));

            Calendar target = Calendar.getInstance();
            target.setTime(new Date(time));

            int year = target.get(Calendar.YEAR);
            // Both times become whole local day numbers by adding the zone and daylight offsets
            // before dividing by 86,400,000. With an 8-hour offset, a time at 20:00 UTC lands on
            // the next local day.
            long todayDay = (System.currentTimeMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60 * 24);
            long targetDay = (time + target.get(Calendar.ZONE_OFFSET) + target.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60 * 24);

            // 今天
            if (todayDay == targetDay) {
                return ResourceUtil.getStringRes(R.string.today);
            }

            // 昨天
            if (todayDay - targetDay == 1) {
                return ResourceUtil.getStringRes(R.string.yesterday);
            }

            // 其他日
            String month = "";
            // Calendar.MONTH is zero-based, hence the +1 before matching the twelve month
            // resources.
            switch (target.get(Calendar.MONTH) + 1) {
                case 1: month = ResourceUtil.getStringRes(R.string.jan); break;
                case 2: month = ResourceUtil.getStringRes(R.string.feb); break;
                case 3: month = ResourceUtil.getStringRes(R.string.mar); break;
                case 4: month = ResourceUtil.getStringRes(R.string.apr); break;
                case 5: month = ResourceUtil.getStringRes(R.string.may); break;
                case 6: month = ResourceUtil.getStringRes(R.string.jun); break;
                case 7: month = ResourceUtil.getStringRes(R.string.jul); break;
                case 8: month = ResourceUtil.getStringRes(R.string.aug); break;
                case 9: month = ResourceUtil.getStringRes(R.string.sep); break;
                case 10: month = ResourceUtil.getStringRes(R.string.oct); break;
                case 11: month = ResourceUtil.getStringRes(R.string.nov); break;
                case 12: month = ResourceUtil.getStringRes(R.string.dec); break;
            }
            int day = target.get(Calendar.DAY_OF_MONTH);

            StringBuilder sb = new StringBuilder();
            sb.append(month);
            // The dot after the month is omitted only when the current locale's language is
            // Chinese. Day 5 in the current year gives the month name followed by .5 in other
            // languages.
            if (!"zh".equalsIgnoreCase(LocaleHelper.getCurrentLocale().getLanguage())) {
                sb.append(".");
            }
            sb.append(day);
            if (year != now.get(Calendar.YEAR)) {
                sb.append(", ").append(year);
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void accept(List list) {
        MediaLibrary.getHistoryDao().countByKeys(list);
    }

}
