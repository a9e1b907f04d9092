package app.video;

import android.content.Context;
import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

/**
 * A page's videos the way most sites publish them: HTML5 video and source tags, Open Graph video
 * tags, a JSON-LD contentUrl, and else the first .mp4 or .m3u8 address written in the page. An
 * .m3u8 address gives one item per variant of its playlist.
 */
public final class CommonWebExtractor extends BaseExtractor {
    private static final Pattern MEDIA_URL =
            Pattern.compile("https?:[^\"'\\s<>]+?\\.(?:mp4|m3u8)(?:\\?[^\"'\\s<>]*)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_URL = Pattern.compile("\"contentUrl\"\\s*:\\s*\"([^\"]+)\"");

    @SuppressWarnings("unchecked")
    public ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        ArrayList<VideoItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return items;
        }
        try {
            Document doc = Jsoup.parse(html, url);
            String pageTitle = AppRouter.getMetaContent(doc, "og:title");
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = TextUtils.isEmpty(doc.title()) ? title : doc.title();
            }
            String image = AppRouter.getMetaContent(doc, "og:image");
            int duration = 0;
            try {
                duration = Integer.parseInt(AppRouter.getMetaContent(doc, "og:video:duration")) * 1000;
            } catch (NumberFormatException e) {
                // no duration given
            }
            ArrayList<String> urls = new ArrayList<>();
            for (Element video : doc.select("video[src]")) {
                urls.add(video.absUrl("src"));
            }
            for (String property : new String[]{"og:video:secure_url", "og:video:url", "og:video"}) {
                String content = AppRouter.getMetaContent(doc, property);
                if (!TextUtils.isEmpty(content)) {
                    urls.add(content);
                }
            }
            for (Element script : doc.select("script[type=application/ld+json]")) {
                Matcher m = CONTENT_URL.matcher(script.data());
                while (m.find()) {
                    urls.add(m.group(1).replace("\\/", "/"));
                }
            }
            items.addAll(parseSources(duration, url, html, pageTitle, image));
            if (items.isEmpty() && urls.isEmpty()) {
                Matcher m = MEDIA_URL.matcher(html.replace("\\/", "/"));
                if (m.find()) {
                    urls.add(m.group());
                }
            }
            HashSet<String> seen = new HashSet<>();
            for (VideoItem item : items) {
                seen.add(item.url);
            }
            for (String media : urls) {
                if (TextUtils.isEmpty(media) || !media.startsWith("http") || !seen.add(media)) {
                    continue;
                }
                if (media.contains(".m3u8")) {
                    for (HlsVariant variant : M3u8Utils.parseM3u8(context, 720, media, items)) {
                        if (variant.segments.length() > 0) {
                            VideoItem item = VideoItemFactory.create(variant.url, url, pageTitle, variant.quality, duration, image, "");
                            item.codecs = variant.codecs;
                            item.audioUrl = variant.audioUrl;
                            items.add(item);
                        }
                    }
                } else {
                    items.add(VideoItemFactory.create(media, url, pageTitle, 480, duration, image, ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
