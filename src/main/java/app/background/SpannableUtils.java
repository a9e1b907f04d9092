package app.background;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/** Text with one part drawn in another colour. */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /** Colours the first occurrence of part in text; text without it stays plain. */
    public static SpannableString highlight(CharSequence text, String part, int color) {
        SpannableString spannable = new SpannableString(text);
        int start = TextUtils.isEmpty(part) ? -1 : text.toString().indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
