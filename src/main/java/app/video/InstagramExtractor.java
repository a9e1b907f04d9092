package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;

import app.model.VideoItem;

/**
 * Instagram post pages: read by the common page scan of CommonWebExtractor (og:video of the post).
 */
public final class InstagramExtractor extends CommonWebExtractor {

    /**
     * A redirect to Instagram's challenge page is reported as "challenge" only while the browser
     * holds an Instagram session: the challenge then stands between that account and the post.
     */
    public static boolean needsChallenge() {
        String cookies = CookieManager.getInstance().getCookie("https://www.instagram.com");
        return !TextUtils.isEmpty(cookies) && cookies.contains("sessionid=");
    }

    /** requestUrl, the address asked for before redirects, is not needed by the page scan. */
    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html, String requestUrl) {
        return parse(context, title, url, html);
    }
}
