package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

/**
 * The common page scan: the page's source tags (parseSources) and, when they give nothing, the
 * first video or source URL of the page or its Open Graph video URL. An .m3u8 URL is read as an
 * HLS playlist, one item per variant with segments. og:title, og:image and video:duration give the
 * title, preview and duration. The site extractors that read their pages this way extend it.
 */
public class CommonWebExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        ArrayList<VideoItem> items = new ArrayList<>();
        try {
            Document document = Jsoup.parse(html, url == null ? "" : url);
            String pageTitle = AppRouter.getMetaContent(document, "og:title");
            if (!TextUtils.isEmpty(pageTitle)) {
                title = pageTitle;
            }
            String image = AppRouter.getMetaContent(document, "og:image");
            int duration = 0;
            try {
                duration = Integer.parseInt(AppRouter.getMetaContent(document, "video:duration")) * 1000;
            } catch (NumberFormatException ignored) {
            }
            items.addAll(parseSources(duration, url, html, title, image));
            if (!items.isEmpty()) {
                return items;
            }
            ArrayList<String> candidates = new ArrayList<>();
            for (Element element : document.select("video[src], source[src]")) {
                candidates.add(element.absUrl("src"));
            }
            candidates.add(AppRouter.getMetaContent(document, "og:video:secure_url"));
            candidates.add(AppRouter.getMetaContent(document, "og:video:url"));
            candidates.add(AppRouter.getMetaContent(document, "og:video"));
            for (String videoUrl : candidates) {
                if (TextUtils.isEmpty(videoUrl) || !videoUrl.startsWith("http")) {
                    continue;
                }
                if (videoUrl.contains(".m3u8")) {
                    for (HlsVariant variant : M3u8Utils.parseM3u8(context, 720, videoUrl, items)) {
                        if (variant.segments.length() > 0) {
                            VideoItem item = VideoItemFactory.create(variant.url, url, title, variant.quality, duration, image, "");
                            item.codecs = variant.codecs;
                            items.add(item);
                        }
                    }
                } else {
                    items.add(VideoItemFactory.create(videoUrl, url, title, parseQuality(null), duration, image, ""));
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
