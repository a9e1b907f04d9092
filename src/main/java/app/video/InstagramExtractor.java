package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

/**
 * An Instagram post's videos: the "video_url" entries of the page's embedded data, else what the
 * page shows as any site does (CommonWebExtractor). errorMessage tells why nothing was found.
 */
public final class InstagramExtractor extends BaseExtractor {
    private static final Pattern VIDEO_URL = Pattern.compile("\"video_url\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern IMAGE_URL = Pattern.compile("\"display_url\"\\s*:\\s*\"([^\"]+)\"");

    /** Instagram asks for a login challenge while the browser holds no Instagram session. */
    public static boolean needsChallenge() {
        String cookies = CookieManager.getInstance().getCookie("https://www.instagram.com/");
        return cookies == null || !cookies.contains("sessionid=");
    }

    static String unescape(String value) {
        return value.replace("\\u0026", "&").replace("\\/", "/");
    }

    public ArrayList<VideoItem> parse(Context context, String title, String url, String html, String requestUrl) {
        ArrayList<VideoItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            errorMessage = "empty page";
            return items;
        }
        String image = "";
        Matcher imageMatcher = IMAGE_URL.matcher(html);
        if (imageMatcher.find()) {
            image = unescape(imageMatcher.group(1));
        }
        HashSet<String> seen = new HashSet<>();
        Matcher m = VIDEO_URL.matcher(html);
        while (m.find()) {
            String video = unescape(m.group(1));
            if (seen.add(video)) {
                items.add(VideoItemFactory.create(video, url, title, 720, 0, image, ""));
            }
        }
        if (items.isEmpty()) {
            items.addAll(new CommonWebExtractor().parse(context, title, url, html));
        }
        if (items.isEmpty()) {
            errorMessage = needsChallenge() ? "login required" : "no video";
        }
        return items;
    }
}
