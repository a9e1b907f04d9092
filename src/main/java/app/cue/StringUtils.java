package app.cue;

import android.text.Html;
import android.text.Spanned;

/** Small string joins used across the app. */
public final class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String addSuffix(String text, String suffix) {
        return text + suffix;
    }

    /** base followed by path, as given: "https://a.b" and "/x.m3u8" give "https://a.b/x.m3u8". */
    public static String joinUrl(String base, String path) {
        return base + path;
    }

    /**
     * The text up to and including the first marker, so "[{..}],\"x\":[1" gives "[{..}]"; text
     * without the marker gets it appended, so "[{..}" gives "[{..}]".
     */
    public static String truncateAt(String text, String marker) {
        int index = text.indexOf(marker);
        return index < 0 ? text + marker : text.substring(0, index + marker.length());
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
