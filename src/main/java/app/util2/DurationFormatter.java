/*
 * Turns a count of seconds into readable text from three parts that DateFormats.splitDuration
 * returns, used as hours, minutes and seconds. Only nonzero parts are shown, in that order. When
 * more than one part is nonzero, each gets a short suffix; when only one is, it gets a full
 * localized singular or plural phrase, with fixed Tagalog plurals for tl_PH. Each part ends in a
 * space, and all-zero parts give an empty string.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import app.locale.LocaleHelper;
import app.util4.ResourceUtil;
import app.util6.DateFormats;

public final class DurationFormatter {

    public static String formatDuration(int durationSec, Context context)
    {
        StringBuilder sb = new StringBuilder();
        int[] parts= DateFormats.splitDuration(durationSec);
        int hours = parts[0];
        int minutes = parts[1];
        int seconds = parts[2];
        // Only whether this count exceeds 1 matters. Example: parts 1, 2 and 5 give a count of 3,
        // so all three take short suffixes.
        int numberCount = 0;
        if (hours > 0)
            numberCount++;
        if (minutes > 0)
            numberCount++;
        if (seconds > 0)
            numberCount++;
        // The code is compared with tl_PH as a whole, region included, to choose the Tagalog
        // branches.
        String localeStr = LocaleHelper.getLanguageCode();
        // Short unit suffixes when more than one unit is shown, full phrases otherwise
        if (hours > 0)
            if (numberCount > 1) {
                sb.append(hours + context.getResources().getString(2131821900) + " ");
            } else if (hours > 1 && TextUtils.equals("tl_PH", localeStr)) {
                sb.append(hours + " (na) oras");
            } else {
                // Exactly 1 uses the singular format and more than 1 uses the plural; for example,
                // 2 hours on its own fills 2 into the plural format.
                int hourId = (hours > 1) ? 2131822178 : 2131821506;
                sb.append(ResourceUtil.getFormattedString(hourId, hours) + " ");
            }
        if (minutes > 0)
            if (numberCount > 1) {
                sb.append(minutes + context.getResources().getString(2131820549) + " ");
            } else if (minutes > 1 && TextUtils.equals("tl_PH", localeStr)) {
                sb.append(minutes + " (na) minuto");
            } else {
                int minuteId = (minutes > 1) ? 2131822180 : 2131821507;
                sb.append(ResourceUtil.getFormattedString(minuteId, minutes) + " ");
            }
        if (seconds > 0)
            if (numberCount > 1) {
                sb.append(seconds + context.getResources().getString(2131820550) + " ");
            } else if (seconds > 1 && TextUtils.equals("tl_PH", localeStr)) {
                sb.append(seconds + " (na) segundo");
            } else {
                int secondId = (seconds > 1) ? 2131822182 : 2131821508;
                sb.append(ResourceUtil.getFormattedString(secondId, seconds) + " ");
            }
        return sb.toString();
    }

}
