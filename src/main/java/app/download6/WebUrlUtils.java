package app.download6;

import android.text.TextUtils;

/** What kind of address a browser tab shows. */
public final class WebUrlUtils {
    private WebUrlUtils() {
    }

    /** No page: an empty address or about:blank, the new tab's start page. */
    public static boolean isBlankUrl(String url) {
        return TextUtils.isEmpty(url) || "about:blank".equals(url);
    }

    /** A page that is not fetched from a site: blank, about:, file: or data: addresses. */
    public static boolean isLocalUrl(String url) {
        return isBlankUrl(url) || url.startsWith("about:") || url.startsWith("file:") || url.startsWith("data:");
    }
}
