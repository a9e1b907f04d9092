/*
 * String helpers: joining objects into one string, turning HTML into styled text on old and new
 * Android releases, and building a cache key from a file's absolute path and modification time.
 */
package app.util6;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.File;

public final class StringUtils {
    public final static String concat(Object... strings) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : strings) {
            // Each value goes through StringBuilder.append, so a null element becomes the text
            // null.
            sb.append(obj);
        }
        return sb.toString();
    }

    public static Spanned fromHtml(String html) {
        Spanned result = null;
        // A null input gives an empty spanned string rather than a null result.
        if (html == null) {
            return new SpannableString("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later take the legacy mode flag; older releases use the single-argument Html.fromHtml.
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    public static String getFileCacheKey(String path) {
        if (TextUtils.isEmpty(path)) return "";
        File f = new File(path);
        // The timestamp is appended directly to the path. A missing file has lastModified 0, so
        // /a/b.png yields /a/b.png0.
        return f.getAbsolutePath() + f.lastModified();
    }
}
